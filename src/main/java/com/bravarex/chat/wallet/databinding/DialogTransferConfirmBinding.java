/*
 * Wraps the transfer confirmation dialog layout in a holder with typed fields: a close icon and
 * five text views under a LinearLayout root. inflate builds the tree from dialog_transfer_confirm
 * and hands it to bind. bind looks up each child in declared order and passes them to the
 * constructor, and the fields are never reassigned afterward. Callers use the fields to fill in
 * the shown text and to attach click handlers, and use getRoot to place the view.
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

public final class DialogTransferConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfirmClose;

  @NonNull
  public final TextView tvConfirmAmount;

  @NonNull
  public final TextView tvConfirmBtn;

  @NonNull
  public final TextView tvConfirmFee;

  @NonNull
  public final TextView tvConfirmPayer;

  @NonNull
  public final TextView tvConfirmRecipient;

  public DialogTransferConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConfirmClose, @NonNull TextView tvConfirmAmount,
      @NonNull TextView tvConfirmBtn, @NonNull TextView tvConfirmFee,
      @NonNull TextView tvConfirmPayer, @NonNull TextView tvConfirmRecipient) {
    this.rootView = rootView;
    this.ivConfirmClose = ivConfirmClose;
    this.tvConfirmAmount = tvConfirmAmount;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvConfirmFee = tvConfirmFee;
    this.tvConfirmPayer = tvConfirmPayer;
    this.tvConfirmRecipient = tvConfirmRecipient;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached, so its layout parameters come
    // from whatever container the caller adds it to.
    return bind(inflater.inflate(R.layout.dialog_transfer_confirm, null, false));
  }

  @NonNull
  public static DialogTransferConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_confirm_close;
      ImageView ivConfirmClose = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm_amount;
      TextView tvConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAmount == null) {
        // If iv_confirm_close is found but tv_confirm_amount is not, the block exits here. The
        // message then names tv_confirm_amount, and the four later ids are never looked up.
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_fee;
      TextView tvConfirmFee = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmFee == null) {
        break missingId;
      }

      id = R.id.tv_confirm_payer;
      TextView tvConfirmPayer = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPayer == null) {
        break missingId;
      }

      id = R.id.tv_confirm_recipient;
      TextView tvConfirmRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRecipient == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogTransferConfirmBinding((LinearLayout) rootView, ivConfirmClose,
          tvConfirmAmount, tvConfirmBtn, tvConfirmFee, tvConfirmPayer, tvConfirmRecipient);
    }
    // id still holds the value set just before the failing lookup, so the message always names the
    // first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
