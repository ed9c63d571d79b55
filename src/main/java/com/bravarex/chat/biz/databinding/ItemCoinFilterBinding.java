/*
 * Wraps the item_coin_filter layout, whose root view is itself the only TextView. Because of that,
 * bind() needs no child lookup: it casts the root and passes it as both the root and tvCoin.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.biz.R;

public final class ItemCoinFilterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemCoinFilterBinding(@NonNull TextView rootView, @NonNull TextView tvCoin) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_coin_filter, null, false));
  }

  @NonNull
  public static ItemCoinFilterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a TextView passes
    // this check but fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCoin = (TextView) rootView;

    return new ItemCoinFilterBinding(tvCoin, tvCoin);
  }
}
