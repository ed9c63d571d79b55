/*
 * Binds the meta_approve layout, whose root is a FrameLayout holding a next button, a fee row and
 * a set of text views. inflate loads the layout detached and hands it to bind. bind resolves each
 * required child by id in a fixed order, then either builds the binding or throws with the first
 * id it could not find. The public fields expose the root, the next button and the amount, cancel,
 * chain id, output address and verifying contract text views.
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

public final class MetaApproveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chainId;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView outAddress;

  @NonNull
  public final TextView verifyingContract;

  /**
   * bind passes its cast root for both rootView and rootLayout, so those two parameters always
   * refer to the same FrameLayout.
   */
  public MetaApproveBinding(@NonNull FrameLayout rootView, @NonNull Button nextButton,
      @NonNull FrameLayout rootLayout, @NonNull LinearLayout feeLayout, @NonNull TextView amount,
      @NonNull TextView cancel, @NonNull TextView chainId, @NonNull TextView fee,
      @NonNull TextView level, @NonNull TextView outAddress, @NonNull TextView payMsg,
      @NonNull TextView verifyingContract, @NonNull TextView wcFee) {
    this.rootView = rootView;
    this.amount = amount;
    this.cancel = cancel;
    this.chainId = chainId;
    this.nextButton = nextButton;
    this.outAddress = outAddress;
    this.verifyingContract = verifyingContract;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached; whoever shows it must add getRoot()
    // to a container.
    return bind(inflater.inflate(R.layout.meta_approve, null, false));
  }

  @NonNull
  public static MetaApproveBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Every step assigns id before its lookup, so after any break, id still holds the id that
    // failed, and the code below reports it.
    missingId: {
      id = R.id.btn_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast happens only after btn_next is found. If btn_next is missing, the missing-view
      // exception is thrown before the root's type is checked. If btn_next is present and the root
      // is not a FrameLayout, ClassCastException is thrown here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.ll_set_fee;
      LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_chainid;
      TextView chainId = ViewBindings.findChildViewById(rootView, id);
      if (chainId == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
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

      id = R.id.tv_pay_msg;
      TextView payMsg = ViewBindings.findChildViewById(rootView, id);
      if (payMsg == null) {
        break missingId;
      }

      id = R.id.tv_verifying_contract;
      TextView verifyingContract = ViewBindings.findChildViewById(rootView, id);
      if (verifyingContract == null) {
        break missingId;
      }

      id = R.id.tv_wc_fee;
      TextView wcFee = ViewBindings.findChildViewById(rootView, id);
      if (wcFee == null) {
        break missingId;
      }

      // root fills both the rootView and rootLayout slots of the constructor.
      return new MetaApproveBinding(root, nextButton, root, feeLayout, amount, cancel, chainId,
          fee, level, outAddress, payMsg, verifyingContract, wcFee);
    }
    // For example, if tv_amount and tv_cancel were both absent, only tv_amount would appear here,
    // because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
