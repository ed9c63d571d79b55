/*
 * Validates an item_coin_management row: inflate creates it unattached and calls bind, which
 * requires ic_coin, iv_operation, tv_coin and tv_name beneath the root in that order. It then
 * hands them to the constructor with the root cast to RelativeLayout. An absent id ends in a
 * NullPointerException naming it, and getRoot returns the stored root.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class ItemCoinManagementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemCoinManagementBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCoin,
      @NonNull ImageView ivOperation, @NonNull TextView tvCoin, @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_coin_management, null, false));
  }

  @NonNull
  public static ItemCoinManagementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // ic_coin is also an id in item_coin; each binding searches only below its own rootView, so
      // the shared name does not clash.
      id = R.id.ic_coin;
      ImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every child
      // lookup has passed.
      return new ItemCoinManagementBinding((RelativeLayout) rootView, icCoin, ivOperation, tvCoin,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
