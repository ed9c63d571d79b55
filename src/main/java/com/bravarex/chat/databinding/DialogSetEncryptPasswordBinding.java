/*
 * Holds typed references to the views of the dialog_set_encrypt_password layout: a LinearLayout
 * root with a close icon, two password fields and a confirm text. inflate builds the layout with
 * no parent and passes it to bind. bind looks up each child by id in turn and constructs the
 * binding only when all four are found. Otherwise it throws a NullPointerException that names the
 * first id it could not find.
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

/**
 * Binding for dialog_set_encrypt_password: close icon, password and repeat fields, confirm button under a LinearLayout root.
 */
public final class DialogSetEncryptPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final TextView confirm;

  /**
   * Stores the views exactly as given and checks nothing, so bind is the path that guarantees
   * every field is non-null.
   */
  public DialogSetEncryptPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull EditText etPassword, @NonNull EditText etPasswordAgain, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached; the caller attaches it.
    return bind(inflater.inflate(R.layout.dialog_set_encrypt_password, null, false));
  }

  @NonNull
  public static DialogSetEncryptPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw below, with id still holding the id that failed.
    missingId: {
      // Lookups run in a fixed order, so if both iv_close and confirm are absent, the error names
      // iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type fails here
      // with a ClassCastException instead of the missing-view error.
      return new DialogSetEncryptPasswordBinding((LinearLayout) rootView, ivClose, etPassword, etPasswordAgain, confirm);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.bravarex.chat:id/et_password_again, which makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
