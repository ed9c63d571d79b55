/*
 * Binds the export-words dialog layout: bind() confirms six children (two ImageViews and four
 * TextViews) exist beneath the root and throws NullPointerException naming the first missing one.
 * inflate() supplies a detached tree to bind(), and getRoot() returns the root LinearLayout kept
 * by the constructor.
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

public final class DialogExportWordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogExportWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView ivClose, @NonNull ImageView ivQrCode, @NonNull TextView tvQrTip,
      @NonNull TextView tvTitle, @NonNull TextView tvWords) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches getRoot() to its dialog window or container.
    return bind(inflater.inflate(R.layout.dialog_export_words, null, false));
  }

  @NonNull
  public static DialogExportWordsBinding bind(@NonNull View rootView) {
    // Updated before each lookup; a null result leaves it pointing at the view to report.
    int id;
    missingId: {
      // The ID is confirm, with no type prefix; it is bound as a TextView, so the layout view with
      // this ID must be a TextView or subclass.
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

      // Only descendants of the root are searched; an ID placed on the root element itself would
      // not be found.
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

      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // Constructed only when all six lookups returned non-null views; the root must be a
      // LinearLayout.
      return new DialogExportWordsBinding((LinearLayout) rootView, confirm, ivClose, ivQrCode,
          tvQrTip, tvTitle, tvWords);
    }
    // Names the missing view, for example one ending in id/tv_words if that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
