/*
 * Gives typed access to the views of fragment_update_encrypt_password: a title bar, three
 * EditTexts, error and tip text views, and a submit view. inflate builds the tree and passes its
 * root to bind. bind checks thirteen ids in a fixed order, casts each to its field type, and
 * either constructs the binding or throws a NullPointerException naming the first absent id. The
 * constructor exposes the three EditTexts twice, under their own names and under etOldPassword,
 * etPassword and etPasswordAgain, and each pair refers to the same object.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class FragmentUpdateEncryptPasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /** The same view under the name the submit click uses. */
  @NonNull
  public final EditText etOldPassword;

  /** The same view under the name the submit click uses. */
  @NonNull
  public final EditText etPassword;

  /** The same view under the name the submit click uses. */
  @NonNull
  public final EditText etPasswordAgain;


  /**
   * Bound from id ctb_title, not from an id matching the field name.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdAgain;

  /**
   * Bound from id et_old_pwd; this is the same object as etOldPassword.
   */
  @NonNull
  public final EditText oldPwd;

  /**
   * Bound from id tv_new_password_error. The separate id tv_new_password_tips is a different view.
   */
  @NonNull
  public final TextView tvPwdTip;

  /**
   * Bound from id tv_new_password_error_again.
   */
  @NonNull
  public final TextView newPasswordErrorAgain;

  /**
   * Bound from id tv_password_error. The separate id tv_password_tips is a different view.
   */
  @NonNull
  public final TextView passwordError;

  /**
   * Bound from id tv_submit. It is typed as a TextView, so click handling goes through that view.
   */
  @NonNull
  public final TextView submit;

  public FragmentUpdateEncryptPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull View divAgain, @NonNull EditText etNewPwd,
      @NonNull EditText etNewPwdAgain, @NonNull EditText oldPwd, @NonNull RelativeLayout rlNewPwd,
      @NonNull RelativeLayout rlOldPwd, @NonNull TextView tvPwdTip,
      @NonNull TextView newPasswordErrorAgain, @NonNull TextView tvNewPasswordTips,
      @NonNull TextView passwordError, @NonNull TextView tvPasswordTips,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etNewPwd = etNewPwd;
    this.etNewPwdAgain = etNewPwdAgain;
    this.oldPwd = oldPwd;
    this.tvPwdTip = tvPwdTip;
    this.newPasswordErrorAgain = newPasswordErrorAgain;
    this.passwordError = passwordError;
    this.submit = submit;
    // Each alias is assigned from the same argument as its original, so etOldPassword == oldPwd,
    // etPassword == etNewPwd and etPasswordAgain == etNewPwdAgain by reference. Text or a listener
    // set through either name lands on the same view.
    this.etOldPassword = oldPwd;
    this.etPassword = etNewPwd;
    this.etPasswordAgain = etNewPwdAgain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root comes back detached, so the caller must attach
    // getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_update_encrypt_password, null, false));
  }

  @NonNull
  public static FragmentUpdateEncryptPasswordBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the labelled block with the id of the missing view.
    int id;
    // The new-password ids are checked before et_old_pwd. If both et_new_pwd and et_old_pwd are
    // absent, id holds R.id.et_new_pwd at the break and only that id is named.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.div_again;
      View divAgain = ViewBindings.findChildViewById(rootView, id);
      if (divAgain == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_again;
      EditText etNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.rl_new_pwd;
      RelativeLayout rlNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlNewPwd == null) {
        break missingId;
      }

      id = R.id.rl_old_pwd;
      RelativeLayout rlOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlOldPwd == null) {
        break missingId;
      }

      id = R.id.tv_new_password_error;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.tv_new_password_error_again;
      TextView newPasswordErrorAgain = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordErrorAgain == null) {
        break missingId;
      }

      id = R.id.tv_new_password_tips;
      TextView tvNewPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordTips == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.tv_password_tips;
      TextView tvPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds, so a complete layout with a
      // non-RelativeLayout root fails here with ClassCastException.
      return new FragmentUpdateEncryptPasswordBinding((RelativeLayout) rootView, titleBar, divAgain,
          etNewPwd, etNewPwdAgain, oldPwd, rlNewPwd, rlOldPwd, tvPwdTip, newPasswordErrorAgain,
          tvNewPasswordTips, passwordError, tvPasswordTips, submit);
    }
    // Converts the id left by the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
