/*
 * Binds the layout_coin_management tree, a LinearLayout root holding a RecyclerView with id
 * rv_coins, and keeps both the root and that list in public fields. inflate creates a parentless
 * tree and passes it to bind, which finds the list or throws. getRoot returns the root for the
 * caller to attach.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class LayoutCoinManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView coins;

  public LayoutCoinManagementBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView coins) {
    this.rootView = rootView;
    this.coins = coins;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_coin_management, null, false));
  }

  @NonNull
  public static LayoutCoinManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_coins;
      RecyclerView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutCoinManagementBinding((LinearLayout) rootView, coins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
