/*
 * Binds the meta_sign layout, a FrameLayout holding a next button, a fee row and text views for
 * cancel, fee, input and output addresses and values, level, value and another fee. inflate loads
 * the layout detached and passes it to bind. bind looks up every required child in a fixed order
 * and builds the binding only when all of them are found; otherwise it throws, naming the first id
 * that was missing. The fields hand callers the root, the button, the fee row and most of the text
 * views.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class MetaSignBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView inAddress;

  @NonNull
  public final TextView inValue;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView outAddress;

  @NonNull
  public final TextView outValue;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView wcFee;

  /**
   * The first and third parameters receive the same FrameLayout from bind. The order of the
   * remaining parameters must match the call in bind, because most of them share the type TextView
   * and a swap would still compile.
   */
  public MetaSignBinding(@NonNull FrameLayout rootView, @NonNull Button nextButton,
      @NonNull FrameLayout rootLayout, @NonNull LinearLayout feeLayout, @NonNull TextView cancel,
      @NonNull TextView fee, @NonNull TextView inAddress, @NonNull TextView inValue,
      @NonNull TextView level, @NonNull TextView outAddress, @NonNull TextView outValue,
      @NonNull TextView payMsg, @NonNull TextView value, @NonNull TextView wcFee) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.nextButton = nextButton;
    this.feeLayout = feeLayout;
    this.fee = fee;
    this.inAddress = inAddress;
    this.inValue = inValue;
    this.level = level;
    this.outAddress = outAddress;
    this.outValue = outValue;
    this.value = value;
    this.wcFee = wcFee;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaSignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout detached, without layout params
    // from any parent; the caller adds getRoot() to a container.
    return bind(inflater.inflate(R.layout.meta_sign, null, false));
  }

  @NonNull
  public static MetaSignBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Twelve child lookups run one after another. Each one records its id first, so that a break
    // leaves the id of the failed lookup in place for the message below.
    missingId: {
      id = R.id.btn_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // This cast runs after btn_next is found, so a root of another type raises
      // ClassCastException only when the button exists; otherwise the missing-view path is taken
      // first.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.ll_set_fee;
      LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.tv_in_address;
      TextView inAddress = ViewBindings.findChildViewById(rootView, id);
      if (inAddress == null) {
        break missingId;
      }

      id = R.id.tv_in_value;
      TextView inValue = ViewBindings.findChildViewById(rootView, id);
      if (inValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tv_out_address;
      TextView outAddress = ViewBindings.findChildViewById(rootView, id);
      if (outAddress == null) {
        break missingId;
      }

      id = R.id.tv_out_value;
      TextView outValue = ViewBindings.findChildViewById(rootView, id);
      if (outValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_msg;
      TextView payMsg = ViewBindings.findChildViewById(rootView, id);
      if (payMsg == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.tv_wc_fee;
      TextView wcFee = ViewBindings.findChildViewById(rootView, id);
      if (wcFee == null) {
        break missingId;
      }

      // The argument order follows the constructor: root twice, then the button, the fee row and
      // the text views in their declared order.
      return new MetaSignBinding(root, nextButton, root, feeLayout, cancel, fee, inAddress,
          inValue, level, outAddress, outValue, payMsg, value, wcFee);
    }
    // The message carries the resource name of the first missing id. For instance, if
    // tv_in_address is absent, the lookups for tv_in_value and the later ids never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
