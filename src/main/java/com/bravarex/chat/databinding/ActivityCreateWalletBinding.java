/*
 * Wraps the activity_create_wallet layout in a typed holder: the root RelativeLayout, the confirm
 * button, the title bar, the wallet name EditText and the two password EditTexts. inflate creates
 * the view tree with no parent and passes it to bind. Callers that already own a tree call bind
 * directly. bind looks up each required id in a fixed order and throws on the first one that is
 * absent, so a binding it returns refers only to views that exist in that tree.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityCreateWalletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etWalletName;

  public ActivityCreateWalletBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull CustomTitleBar titleBar, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull EditText etWalletName,
      @NonNull LayoutLineBinding passwordLine, @NonNull LayoutLineBinding passwordAgainLine,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.titleBar = titleBar;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etWalletName = etWalletName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag leave the new tree detached, so the caller must attach
    // getRoot(), for instance through setContentView, before anything is shown.
    return bind(inflater.inflate(R.layout.activity_create_wallet, null, false));
  }

  @NonNull
  public static ActivityCreateWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks out of this block when the view is missing, so
    // after the block id names the first absent view in lookup order and later ids are never
    // checked.
    missingId: {
      id = R.id.btn_ok;
      // The lookup's result type follows the variable, so a view with this id that is not a Button
      // fails with ClassCastException rather than returning null.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.et_wallet_name;
      EditText etWalletName = ViewBindings.findChildViewById(rootView, id);
      if (etWalletName == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }
      // The line view is the root of an included layout, so it is wrapped in its own
      // LayoutLineBinding rather than kept as a plain View.
      LayoutLineBinding binding_linePassword = LayoutLineBinding.bind(linePassword);

      id = R.id.line_password_again;
      View linePasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (linePasswordAgain == null) {
        break missingId;
      }
      LayoutLineBinding binding_linePasswordAgain = LayoutLineBinding.bind(linePasswordAgain);

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityCreateWalletBinding((RelativeLayout) rootView, btnOk, titleBar,
          etPassword, etPasswordAgain, etWalletName, binding_linePassword, binding_linePasswordAgain,
          rootLayout);
    }
    // For example, if only et_password is missing, id still holds R.id.et_password here and the
    // message ends with a resource name of the form package:id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
