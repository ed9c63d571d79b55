/*
 * Validates an item_wallet_assets tree rooted at a LinearLayout: a FrameLayout coin holder, a coin
 * ImageView and seven text views (balance, change, coin, icon text, nickname, price and USD value)
 * must all exist. inflate produces an unattached tree and passes it to bind. bind performs the
 * nine lookups and either returns the binding or throws. getRoot hands back the root for the
 * caller's container.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class ItemWalletAssetsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemWalletAssetsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCoin,
      @NonNull ImageView icCoin, @NonNull TextView tvBalance, @NonNull TextView tvChange,
      @NonNull TextView tvCoin, @NonNull TextView tvIconCoin, @NonNull TextView tvNickName,
      @NonNull TextView tvPrice, @NonNull TextView tvUsdValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_wallet_assets, null, false));
  }

  @NonNull
  public static ItemWalletAssetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_coin;
      FrameLayout flCoin = ViewBindings.findChildViewById(rootView, id);
      if (flCoin == null) {
        break missingId;
      }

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

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_icon_coin;
      TextView tvIconCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvIconCoin == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_usd_value;
      TextView tvUsdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails here with ClassCastException
      // even after all nine children were found.
      return new ItemWalletAssetsBinding((LinearLayout) rootView, flCoin, icCoin, tvBalance,
          tvChange, tvCoin, tvIconCoin, tvNickName, tvPrice, tvUsdValue);
    }
    // Builds the error from the id left by the last break, giving a package-qualified name such as
    // com.bravarex.chat.wallet:id/tv_usd_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
