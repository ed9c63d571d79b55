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

/**
 * Field names differ from layout ids: titleBar is ctb_title, etFirstPwd and etSecondPwd are
 * et_first_pwd and et_second_pwd, and the error views and submit carry a tv_ prefix in the layout.
 * Search for the id, not the field name.
 */
public final class FragmentSetEncryptPasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /** The same view under the name the submit click uses. */
  @NonNull
  public final EditText etPassword;

  /** The same view under the name the submit click uses. */
  @NonNull
  public final EditText etPasswordAgain;


  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etFirstPwd;

  @NonNull
  public final EditText etSecondPwd;

  @NonNull
  public final TextView tvFirstPwdTip;

  @NonNull
  public final TextView tvSecondPwdTip;

  @NonNull
  public final TextView submit;

  public FragmentSetEncryptPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull EditText etFirstPwd, @NonNull EditText etSecondPwd,
      @NonNull TextView tvFirstPwdTip, @NonNull TextView tvSecondPwdTip, @NonNull TextView submit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etFirstPwd = etFirstPwd;
    this.etSecondPwd = etSecondPwd;
    this.tvFirstPwdTip = tvFirstPwdTip;
    this.tvSecondPwdTip = tvSecondPwdTip;
    this.submit = submit;
    this.etPassword = etFirstPwd;
    this.etPasswordAgain = etSecondPwd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the root.
    return bind(inflater.inflate(R.layout.fragment_set_encrypt_password, null, false));
  }

  /**
   * Six required ids, checked in order. The first absent one aborts the bind with that id in the
   * message.
   */
  @NonNull
  public static FragmentSetEncryptPasswordBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the labelled block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.et_first_pwd;
      EditText etFirstPwd = ViewBindings.findChildViewById(rootView, id);
      if (etFirstPwd == null) {
        break missingId;
      }

      id = R.id.et_second_pwd;
      EditText etSecondPwd = ViewBindings.findChildViewById(rootView, id);
      if (etSecondPwd == null) {
        break missingId;
      }

      id = R.id.tv_first_error;
      TextView tvFirstPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPwdTip == null) {
        break missingId;
      }

      id = R.id.tv_second_error;
      TextView tvSecondPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPwdTip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new FragmentSetEncryptPasswordBinding((RelativeLayout) rootView, titleBar, etFirstPwd,
          etSecondPwd, tvFirstPwdTip, tvSecondPwdTip, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
