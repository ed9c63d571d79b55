/*
 * Binds the item_fee_option layout, one row that holds a check image and six text fields. inflate
 * produces a parentless tree and calls bind. bind searches the descendants for seven ids in a
 * fixed order and stops at the first that is absent. Only when all seven are found does it wrap
 * the root LinearLayout in a binding, and getRoot gives that root back to the caller.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class ItemFeeOptionBinding implements ViewBinding {
  /**
   * The root LinearLayout of the row; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  public ItemFeeOptionBinding(@NonNull LinearLayout root, @NonNull ImageView ivFeeOptionCheck,
      @NonNull TextView tvFeeOptionEstimated, @NonNull TextView tvFeeOptionEstimatedCrypto,
      @NonNull TextView tvFeeOptionMax, @NonNull TextView tvFeeOptionMaxCrypto,
      @NonNull TextView tvFeeOptionName, @NonNull TextView tvFeeOptionTime) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is not attached to any parent, so the caller decides where the row is added.
    return bind(inflater.inflate(R.layout.item_fee_option, null, false));
  }

  @NonNull
  public static ItemFeeOptionBinding bind(@NonNull View rootView) {
    // Tracks the id under test; it is reassigned before each lookup so that a break leaves it
    // pointing at the absent view, such as tv_fee_option_time if only the last check fails.
    int id;
    // Labelled block: each failed lookup jumps past the return to the shared error path instead of
    // repeating the throw seven times.
    missingId: {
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

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ItemFeeOptionBinding((LinearLayout) rootView, ivFeeOptionCheck,
          tvFeeOptionEstimated, tvFeeOptionEstimatedCrypto, tvFeeOptionMax, tvFeeOptionMaxCrypto,
          tvFeeOptionName, tvFeeOptionTime);
    }
    // Produces the full resource name of the absent id, which makes the NullPointerException
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
