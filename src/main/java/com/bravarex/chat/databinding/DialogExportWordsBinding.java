/*
 * Binds the dialog_export_words layout, exposing two ImageViews and four TextViews found under a
 * LinearLayout root. inflate creates the detached tree and defers to bind, which tries confirm,
 * iv_close, iv_qr_code, tv_qr_tip, tv_title and tv_words in order. The first id with no matching
 * view ends the labelled block and is reported through a NullPointerException. If all six exist,
 * the views go into the constructor in the order of its parameters.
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

public final class DialogExportWordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvQrTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWords;

  public DialogExportWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCode, @NonNull TextView tvQrTip,
      @NonNull TextView tvTitle, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.tvQrTip = tvQrTip;
    this.tvTitle = tvTitle;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_export_words, null, false));
  }

  /**
   * Accepts any inflated root, such as one built as part of a larger layout, as long as the six
   * ids sit below it.
   */
  @NonNull
  public static DialogExportWordsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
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

      id = R.id.tv_qr_tip;
      TextView tvQrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_words is checked last, so a layout missing only tv_words still runs all five earlier
      // lookups before failing.
      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      return new DialogExportWordsBinding((LinearLayout) rootView, confirm, ivClose, ivQrCode, tvQrTip, tvTitle,
          tvWords);
    }
    // getResourceName itself throws Resources.NotFoundException if id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
