/*
 * Binds a fee-option row layout rooted in a LinearLayout, requiring a check image and six text
 * views for the option's name, time, estimated amounts and maximum amounts. inflate produces an
 * unattached tree, and bind checks it by looking up the seven children in a fixed order, stopping
 * at the first one that is missing. On success the binding holds the root for getRoot. On failure
 * bind throws a NullPointerException whose message carries the absent view's resource name.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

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
    return bind(inflater.inflate(R.layout.item_fee_option, null, false));
  }

  @NonNull
  public static ItemFeeOptionBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are missing: with both
    // tv_fee_option_max and tv_fee_option_name absent, only tv_fee_option_max is named.
    missingId: {
      id = R.id.iv_fee_option_check;
      // findChildViewById is generic, so a view with this ID that is not an ImageView fails with
      // ClassCastException at this assignment rather than breaking out.
      ImageView ivFeeOptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeOptionCheck == null) {
        break missingId;
      }

      id = R.id.tv_fee_option_estimated;
      TextView tvFeeOptionEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeOptionEstimated == null) {
        break missingId;
      }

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

      // The LinearLayout cast is the last check, so a root of a different layout class throws
      // ClassCastException even after every child was found.
      return new ItemFeeOptionBinding((LinearLayout) rootView, ivFeeOptionCheck,
          tvFeeOptionEstimated, tvFeeOptionEstimatedCrypto, tvFeeOptionMax, tvFeeOptionMaxCrypto,
          tvFeeOptionName, tvFeeOptionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
