/*
 * Checks that an inflated item_transfer_assets tree, rooted at a RelativeLayout, contains a coin
 * icon plus balance and coin text views, and wraps the root in a binding. inflate builds a
 * parentless tree and delegates to bind. bind looks up each id among the root's descendants and
 * throws if any is absent. getRoot exposes the root.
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

public final class ItemTransferAssetsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemTransferAssetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCoin,
      @NonNull TextView tvBalance, @NonNull TextView tvCoin) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_transfer_assets, null, false));
  }

  @NonNull
  public static ItemTransferAssetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_coin;
      ImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      return new ItemTransferAssetsBinding((RelativeLayout) rootView, icCoin, tvBalance, tvCoin);
    }
    // The id becomes its package-qualified name, for example ending in id/tv_balance when only the
    // icon was found, so the NullPointerException names the mismatch between layout and binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
