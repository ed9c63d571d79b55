/*
 * Binds the receive dialog layout: bind() requires a copy TextView, close and QR ImageViews, an
 * address TextView and a tv_buy_cta TextView under the root, and throws NullPointerException
 * naming the first one not found. inflate() hands a detached tree to bind(); getRoot() returns the
 * root LinearLayout.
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

public final class DialogHomeReceiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogHomeReceiveBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCode, @NonNull TextView tvAddress,
      @NonNull TextView tvBuyCta) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent leaves the root detached, so the dialog code must attach
    // getRoot().
    return bind(inflater.inflate(R.layout.dialog_home_receive, null, false));
  }

  @NonNull
  public static DialogHomeReceiveBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      // btn_copy is bound as a TextView, so any TextView subclass, Button included, satisfies it;
      // another view type throws ClassCastException at this assignment.
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The last lookup; reaching the constructor call below requires all five to be non-null.
      id = R.id.tv_buy_cta;
      TextView tvBuyCta = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCta == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogHomeReceiveBinding((LinearLayout) rootView, btnCopy, ivClose, ivQrCode,
          tvAddress, tvBuyCta);
    }
    // Reports a missing view by resource name, e.g. one ending in id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
