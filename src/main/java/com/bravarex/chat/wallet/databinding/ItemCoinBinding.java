/*
 * Checks that an item_coin tree contains the eight child views the row needs and wraps it with its
 * ShadowLayout root. inflate creates the tree with no parent and calls bind. bind looks up fl_coin
 * through tv_price in that order, breaking out at the first absent one, and otherwise passes the
 * found views to the constructor.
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
import com.bravarex.widget.ShadowLayout;

public final class ItemCoinBinding implements ViewBinding {
  /**
   * Typed ShadowLayout because bind casts the item_coin root element to it; a layout whose root is
   * another class fails there.
   */
  @NonNull
  public final ShadowLayout rootView;

  public ItemCoinBinding(@NonNull ShadowLayout rootView, @NonNull FrameLayout flCoin,
      @NonNull ImageView icCoin, @NonNull LinearLayout llCoin, @NonNull TextView tvBalance,
      @NonNull TextView tvCoin, @NonNull TextView tvIconCoin, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_coin, null, false));
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order; whichever id is current when a null
      // comes back is the one named in the exception, e.g. tv_name if the first six are found.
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

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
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

      id = R.id.tv_icon_coin;
      TextView tvIconCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvIconCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The ShadowLayout cast runs only after all eight children were found, so a wrong root type
      // shows up as ClassCastException, not a missing-view error.
      return new ItemCoinBinding((ShadowLayout) rootView, flCoin, icCoin, llCoin, tvBalance,
          tvCoin, tvIconCoin, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
