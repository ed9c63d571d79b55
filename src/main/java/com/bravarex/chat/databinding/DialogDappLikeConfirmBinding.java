/*
 * Binds the dialog_dapp_like_confirm layout to typed fields: an EditText, an ImageView and three
 * TextViews below a LinearLayout root. inflate builds the tree detached and calls bind. bind looks
 * up et_like_title, iv_like_icon, tv_cancel, tv_confirm and tv_like_url in that order. It returns
 * a binding only if each is found; otherwise it throws naming the first missing one.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class DialogDappLikeConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as EditText, so bind fails with ClassCastException if et_like_title belongs to a view of
   * another class.
   */
  @NonNull
  public final EditText etLikeTitle;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLikeUrl;

  public DialogDappLikeConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText etLikeTitle,
      @NonNull ImageView ivLikeIcon, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvLikeUrl) {
    this.rootView = rootView;
    this.etLikeTitle = etLikeTitle;
    this.ivLikeIcon = ivLikeIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLikeUrl = tvLikeUrl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappLikeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached root has no parent, so the caller must add getRoot() to a dialog or container
    // before it shows.
    return bind(inflater.inflate(R.layout.dialog_dapp_like_confirm, null, false));
  }

  @NonNull
  public static DialogDappLikeConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.et_like_title;
      EditText etLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLikeTitle == null) {
        break missingId;
      }

      id = R.id.iv_like_icon;
      ImageView ivLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_like_url;
      TextView tvLikeUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeUrl == null) {
        break missingId;
      }

      return new DialogDappLikeConfirmBinding((LinearLayout) rootView, etLikeTitle, ivLikeIcon, tvCancel,
          tvConfirm, tvLikeUrl);
    }
    // For a missing tv_confirm, the message reads "Missing required view with ID: " followed by
    // the package:id/tv_confirm name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
