/*
 * Binds the login-choice screen: inflate builds the layout unattached and passes the root to bind,
 * which finds eleven required children by id in declaration order and fails on the first missing
 * one with a NullPointerException naming it. The result keeps final references to those views plus
 * the RelativeLayout root returned by getRoot. No view here is optional, so every field is
 * non-null once construction succeeds.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class ActivityChooseLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout chooseServer;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLoginold;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final TextView tvAddr;

  /**
   * Declared as LinearLayout, so the view with id tv_create must be a LinearLayout or bind's
   * assignment fails with ClassCastException; the same holds for tvImport and tvSwitchWallet.
   */
  @NonNull
  public final LinearLayout tvCreate;

  @NonNull
  public final LinearLayout tvImport;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final LinearLayout tvSwitchWallet;

  public ActivityChooseLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbAgree, @NonNull LinearLayout chooseServer,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llLoginold,
      @NonNull LinearLayout llUserProtocol, @NonNull TextView tvAddr,
      @NonNull LinearLayout tvCreate, @NonNull LinearLayout tvImport,
      @NonNull TextView tvProtocol, @NonNull LinearLayout tvSwitchWallet) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.chooseServer = chooseServer;
    this.llLanguage = llLanguage;
    this.llLoginold = llLoginold;
    this.llUserProtocol = llUserProtocol;
    this.tvAddr = tvAddr;
    this.tvCreate = tvCreate;
    this.tvImport = tvImport;
    this.tvProtocol = tvProtocol;
    this.tvSwitchWallet = tvSwitchWallet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_choose_login, null, false));
  }

  @NonNull
  public static ActivityChooseLoginBinding bind(@NonNull View rootView) {
    // id always holds the id about to be looked up, so after a break it names the view that was
    // missing.
    int id;
    // Example: if cb_agree is absent, btn_login is found, the break leaves with id equal to
    // R.id.cb_agree, and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.choose_server;
      LinearLayout chooseServer = ViewBindings.findChildViewById(rootView, id);
      if (chooseServer == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_loginold;
      LinearLayout llLoginold = ViewBindings.findChildViewById(rootView, id);
      if (llLoginold == null) {
        break missingId;
      }

      id = R.id.ll_user_protocol;
      LinearLayout llUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_create;
      LinearLayout tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_import;
      LinearLayout tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_switch_wallet;
      LinearLayout tvSwitchWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchWallet == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root makes this cast throw even though all
      // children were found.
      return new ActivityChooseLoginBinding((RelativeLayout) rootView, btnLogin, cbAgree,
          chooseServer, llLanguage, llLoginold, llUserProtocol, tvAddr, tvCreate, tvImport,
          tvProtocol, tvSwitchWallet);
    }
    // Reached only through a break; the resource name gives package, type and entry so the message
    // pinpoints the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
