/*
 * Binds the transfer_drawer tree, whose root is a ScrollView, and requires a RecyclerView with id
 * rv_coin, kept in the public coinList field alongside the root. inflate builds a parentless tree
 * and hands it to bind, which finds the list or throws. getRoot returns the root for the caller to
 * attach.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class TransferDrawerBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RecyclerView coinList;

  public TransferDrawerBinding(@NonNull ScrollView rootView, @NonNull RecyclerView coinList) {
    this.rootView = rootView;
    this.coinList = coinList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.transfer_drawer, null, false));
  }

  @NonNull
  public static TransferDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_coin;
      RecyclerView coinList = ViewBindings.findChildViewById(rootView, id);
      if (coinList == null) {
        break missingId;
      }

      return new TransferDrawerBinding((ScrollView) rootView, coinList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
