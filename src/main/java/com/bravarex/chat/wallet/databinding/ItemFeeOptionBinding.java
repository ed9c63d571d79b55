/*
 * Binds one item_fee_option row: inflate creates it with no parent and passes it to bind. bind
 * looks up a check ImageView and six TextViews for the option's name, time, estimated and max
 * values, each value with a _crypto counterpart, stopping at the first absent id. When all seven
 * are present the constructor receives them with the root cast to LinearLayout, and getRoot
 * returns that root.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class ItemFeeOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemFeeOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFeeOptionCheck,
      @NonNull TextView tvFeeOptionEstimated, @NonNull TextView tvFeeOptionEstimatedCrypto,
      @NonNull TextView tvFeeOptionMax, @NonNull TextView tvFeeOptionMaxCrypto,
      @NonNull TextView tvFeeOptionName, @NonNull TextView tvFeeOptionTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes are not applied; the caller must attach
    // the returned root itself.
    return bind(inflater.inflate(R.layout.item_fee_option, null, false));
  }

  @NonNull
  public static ItemFeeOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The check icon is looked up first, so a layout lacking every child reports
      // iv_fee_option_check.
      id = R.id.iv_fee_option_check;
      ImageView ivFeeOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeOptionCheck == null) {
        break missingId;
      }

      id = R.id.tv_fee_option_estimated;
      TextView tvFeeOptionEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeOptionEstimated == null) {
        break missingId;
      }

      // The _crypto ids are distinct from their plain counterparts; each one in a pair is looked
      // up separately, and either one being absent stops the bind.
      id = R.id.tv_fee_option_estimated_crypto;
      TextView tvFeeOptionEstimatedCrypto = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeOptionEstimatedCrypto == null) {
        break missingId;
      }

      id = R.id.tv_fee_option_max;
      TextView tvFeeOptionMax = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeOptionMax == null) {
        break missingId;
      }

      id = R.id.tv_fee_option_max_crypto;
      TextView tvFeeOptionMaxCrypto = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeOptionMaxCrypto == null) {
        break missingId;
      }

      id = R.id.tv_fee_option_name;
      TextView tvFeeOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeOptionName == null) {
        break missingId;
      }

      id = R.id.tv_fee_option_time;
      TextView tvFeeOptionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeOptionTime == null) {
        break missingId;
      }

      return new ItemFeeOptionBinding((LinearLayout) rootView, ivFeeOptionCheck,
          tvFeeOptionEstimated, tvFeeOptionEstimatedCrypto, tvFeeOptionMax, tvFeeOptionMaxCrypto,
          tvFeeOptionName, tvFeeOptionTime);
    }
    // The message carries the resource name of the id that was current at the break, which tells
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
