/*
 * Binds the item_bsc_coin layout, a RelativeLayout root with two ImageViews and three TextViews,
 * to a typed holder. inflate() creates the tree without a parent and hands it to bind(). bind()
 * checks the five child IDs one after another and stops at the first absent one, turning that ID
 * into a readable resource name for the exception.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;

public final class ItemBscCoinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemBscCoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCoinIcon, @NonNull TextView tvBalance, @NonNull TextView tvName,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBscCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached anywhere here; the caller owns adding getRoot() to a container.
    return bind(inflater.inflate(R.layout.item_bsc_coin, null, false));
  }

  @NonNull
  public static ItemBscCoinBinding bind(@NonNull View rootView) {
    // On the first missing child view, id names it for the exception below.
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if iv_check and
    // iv_coin_icon are found but tv_balance is not, id still holds R.id.tv_balance at the break.
    // tv_name and tv_symbol are then never checked, and the message ends with a name of the form
    // package:id/tv_balance.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The RelativeLayout cast requires
      // the layout's root element to be that type.
      return new ItemBscCoinBinding((RelativeLayout) rootView, ivCheck, ivCoinIcon, tvBalance,
          tvName, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
