/*
 * Binds the activity_create_wallet layout. bind looks up each required child by ID, binds two
 * included line layouts through LayoutLineBinding, and uses the RelativeLayout root as rootLayout,
 * then constructs the binding. The first missing ID ends the lookups and is reported as a
 * NullPointerException carrying its resource name.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.chat.databinding.LayoutLineBinding;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityCreateWalletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityCreateWalletBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull CustomTitleBar ctbTitle, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull EditText etWalletName,
      @NonNull LayoutLineBinding linePassword, @NonNull LayoutLineBinding linePasswordAgain,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_create_wallet, null, false));
  }

  @NonNull
  public static ActivityCreateWalletBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup so the code after the block can name the view that
    // stopped the binding.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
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

      // line_password is an include, so it is found as a View and then bound by LayoutLineBinding,
      // which may throw on its own if that sub-layout lacks a required view.
      id = R.id.line_password;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }
      LayoutLineBinding binding_linePassword = LayoutLineBinding.bind(linePassword);

      // A second include of the same kind; each one gets its own LayoutLineBinding instance bound
      // to its own subtree.
      id = R.id.line_password_again;
      View linePasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (linePasswordAgain == null) {
        break missingId;
      }
      LayoutLineBinding binding_linePasswordAgain = LayoutLineBinding.bind(linePasswordAgain);

      // rootLayout is the root view itself rather than a child, so it needs no lookup or null
      // check; it and rootView are the same object.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityCreateWalletBinding((RelativeLayout) rootView, btnOk, ctbTitle,
          etPassword, etPasswordAgain, etWalletName, binding_linePassword, binding_linePasswordAgain,
          rootLayout);
    }
    // Runs only after a break, with id still holding the failed lookup's ID, for example
    // R.id.et_password_again if only that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
