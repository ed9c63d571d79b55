/*
 * Checks that the popup_wallet_chain_menu tree, rooted at a LinearLayout, contains three text
 * views with ids tv_chain_bsc, tv_chain_bub and tv_chain_multi, and wraps the root. inflate builds
 * the tree without a parent and hands it to bind. bind validates the tree and builds the binding,
 * and getRoot returns the root for the caller to show.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class PopupWalletChainMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupWalletChainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChainBsc, @NonNull TextView tvChainBub, @NonNull TextView tvChainMulti) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWalletChainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.popup_wallet_chain_menu, null, false));
  }

  @NonNull
  public static PopupWalletChainMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_chain_bsc;
      TextView tvChainBsc = ViewBindings.findChildViewById(rootView, id);
      if (tvChainBsc == null) {
        break missingId;
      }

      id = R.id.tv_chain_bub;
      TextView tvChainBub = ViewBindings.findChildViewById(rootView, id);
      if (tvChainBub == null) {
        break missingId;
      }

      id = R.id.tv_chain_multi;
      TextView tvChainMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvChainMulti == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopupWalletChainMenuBinding((LinearLayout) rootView, tvChainBsc, tvChainBub,
          tvChainMulti);
    }
    // Reports the id left by the last break under its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
