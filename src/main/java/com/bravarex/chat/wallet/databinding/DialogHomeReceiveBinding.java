/*
 * Wraps the receive dialog layout in a holder with typed fields: two text buttons, a close icon, a
 * QR image, an address label and one more text label. inflate builds the tree from
 * dialog_home_receive and passes it to bind. bind finds each child under the root in declared
 * order and returns a holder whose fields never change; getRoot gives the view to display.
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

public final class DialogHomeReceiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyCta;

  public DialogHomeReceiveBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnCopy,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCode, @NonNull TextView tvAddress,
      @NonNull TextView tvBuyCta) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.tvAddress = tvAddress;
    this.tvBuyCta = tvBuyCta;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is not attached to any parent, so showing it is up to the caller,
    // typically by setting getRoot() as dialog content.
    return bind(inflater.inflate(R.layout.dialog_home_receive, null, false));
  }

  @NonNull
  public static DialogHomeReceiveBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        // The block exits on the first null. If both btn_cancel and iv_close were absent, only
        // btn_cancel would appear in the error, because iv_close would never be looked up.
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy_cta;
      TextView tvBuyCta = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCta == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, the cast throws ClassCastException instead of
      // the missing-view error.
      return new DialogHomeReceiveBinding((LinearLayout) rootView, btnCancel, btnCopy, ivClose, ivQrCode,
          tvAddress, tvBuyCta);
    }
    // By this point, id holds the last id assigned before the break, which is exactly the child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
