/*
 * Binds the dialog_decrypt_mnemonic layout: a LinearLayout root with confirm, et_password,
 * iv_close, tv_forget and tv_title beneath it. inflate inflates the layout with no parent and
 * hands the result to bind. bind fetches each id in that order and builds the binding when all
 * five exist. On the first absent one it throws a NullPointerException whose message holds that
 * id's resource name.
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

public final class DialogDecryptMnemonicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvTitle;

  /**
   * No checks or copying happen here; the views are stored exactly as given.
   */
  public DialogDecryptMnemonicBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull EditText etPassword, @NonNull ImageView ivClose, @NonNull TextView tvForget,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.tvForget = tvForget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecryptMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_decrypt_mnemonic, null, false));
  }

  @NonNull
  public static DialogDecryptMnemonicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // R.id.confirm and R.id.tv_title are the same constants DialogExportWordsBinding looks up,
      // but each bind searches only the root it is given.
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, after the five lookups, so a non-LinearLayout root with all ids
      // present fails here with ClassCastException.
      return new DialogDecryptMnemonicBinding((LinearLayout) rootView, confirm, etPassword, ivClose, tvForget,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
