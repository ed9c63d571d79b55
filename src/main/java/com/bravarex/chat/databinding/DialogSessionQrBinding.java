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

/**
 * Binds the session QR dialog layout. Each child looked up in bind is required, so a layout
 * lacking any of them fails at bind time instead of later at first use.
 */
public final class DialogSessionQrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAddress;

  public DialogSessionQrBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCode, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller must attach the returned root. The
    // root's own layout_ attributes are not turned into layout params here.
    return bind(inflater.inflate(R.layout.dialog_session_qr, null, false));
  }

  @NonNull
  public static DialogSessionQrBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried. A break out of this block therefore reports the first
    // missing view in lookup order, e.g. iv_close when btn_copy is present and iv_close is not.
    missingId: {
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

      // Reached only after all four children are found. A root that is not a LinearLayout fails
      // here with ClassCastException, not through the missing-ID exit.
      return new DialogSessionQrBinding((LinearLayout) rootView, btnCopy, ivClose, ivQrCode,
          tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
