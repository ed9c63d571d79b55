/*
 * Binds the password dialog layout: bind() requires an OK Button, an input EditText and a Button
 * with ID iv_close beneath the root, and throws NullPointerException naming the first missing one.
 * inflate() builds a detached tree and passes it to bind(), and getRoot() returns the root
 * LinearLayout.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class DialogPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etInput, @NonNull Button ivClose) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot() to its dialog.
    return bind(inflater.inflate(R.layout.dialog_pwd, null, false));
  }

  @NonNull
  public static DialogPwdBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the missing one can be named after the labeled block exits.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // iv_close is bound as a Button, so the layout view with this ID must be a Button or
      // subclass, or this assignment throws ClassCastException.
      Button ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a LinearLayout.
      return new DialogPwdBinding((LinearLayout) rootView, btnOk, etInput, ivClose);
    }
    // A missing et_input, for instance, yields a message ending in id/et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
