/*
 * Binds the item_wallet_assets layout, the largest of these rows with nine required descendants.
 * inflate builds a detached tree and calls bind. bind checks each id in turn, from fl_coin to
 * tv_usd_value. The first lookup that returns null ends the checks, and that id's resource name is
 * reported in a NullPointerException. When all nine resolve, a binding wraps the root LinearLayout
 * and getRoot returns it.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class ItemWalletAssetsBinding implements ViewBinding {
  /**
   * The row's root LinearLayout; the binding keeps only this view.
   */
  @NonNull
  public final LinearLayout root;

  public ItemWalletAssetsBinding(@NonNull LinearLayout root, @NonNull FrameLayout flCoin,
      @NonNull ImageView icCoin, @NonNull TextView tvBalance, @NonNull TextView tvChange,
      @NonNull TextView tvCoin, @NonNull TextView tvIconCoin, @NonNull TextView tvNickName,
      @NonNull TextView tvPrice, @NonNull TextView tvUsdValue) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachToRoot false, so the caller attaches the returned root.
    return bind(inflater.inflate(R.layout.item_wallet_assets, null, false));
  }

  @NonNull
  public static ItemWalletAssetsBinding bind(@NonNull View rootView) {
    // Always equals the id of the most recent lookup; a break leaves it there, so the error
    // message names the first missing view and later ones are never checked.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the shared error
    // path.
    missingId: {
      id = R.id.fl_coin;
      FrameLayout flCoin = ViewBindings.findChildViewById(rootView, id);
      if (flCoin == null) {
        break missingId;
      }

      // The id is ic_coin, not iv_coin, so a layout that renames it fails at this step.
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

      // Reached only after nine successful lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemWalletAssetsBinding((LinearLayout) rootView, flCoin, icCoin, tvBalance,
          tvChange, tvCoin, tvIconCoin, tvNickName, tvPrice, tvUsdValue);
    }
    // Converts the missing id into its full resource name; an id unknown to these resources would
    // instead raise Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
