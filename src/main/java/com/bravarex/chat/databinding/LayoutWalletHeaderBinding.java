/*
 * Binds the layout_wallet_header tree, whose root is a NestedScrollView. inflate creates the tree
 * with no parent. bind then requires six children (three ImageViews, two RelativeLayouts and a
 * TextView), looked up in the order iv_address_code, iv_transfer, iv_wallet, rl_transfer,
 * rl_wallet, tv_address. The first absent one ends the lookups and is reported by resource name;
 * otherwise the root is cast and wrapped, and getRoot returns it.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class LayoutWalletHeaderBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public LayoutWalletHeaderBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAddressCode, @NonNull ImageView ivTransfer, @NonNull ImageView ivWallet,
      @NonNull RelativeLayout rlTransfer, @NonNull RelativeLayout rlWallet,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the NestedScrollView itself, unattached and
    // ready to be added elsewhere.
    return bind(inflater.inflate(R.layout.layout_wallet_header, null, false));
  }

  @NonNull
  public static LayoutWalletHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_address_code;
      ImageView ivAddressCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressCode == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.rl_transfer;
      RelativeLayout rlTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rlTransfer == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      // The verify-address layout binds the same R.id.tv_address constant, so the error message
      // alone does not say which layout failed.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast succeeds only when the view passed in is a NestedScrollView.
      return new LayoutWalletHeaderBinding((NestedScrollView) rootView, ivAddressCode, ivTransfer,
          ivWallet, rlTransfer, rlWallet, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
