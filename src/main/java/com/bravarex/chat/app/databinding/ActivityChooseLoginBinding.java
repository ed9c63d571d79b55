/*
 * Binds the login-choice layout: inflate creates the tree without a parent, and bind resolves
 * eleven required views by id, in a fixed order, before wrapping the RelativeLayout root. Three
 * ids with a tv_ prefix (tv_create, tv_import, tv_switch_wallet) are looked up as LinearLayout.
 * The layout must therefore declare those as LinearLayouts, or the cast on the generic lookup
 * fails. Any absent id ends binding with a NullPointerException naming it.
 */
package com.bravarex.chat.app.databinding;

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

import com.bn.chatpro.R;

public final class ActivityChooseLoginBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so changing the XML root type requires
   * changing this field and the cast together.
   */
  @NonNull
  public final RelativeLayout rootView;

  public ActivityChooseLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbAgree, @NonNull LinearLayout chooseServer,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llLoginold,
      @NonNull LinearLayout llUserProtocol, @NonNull TextView tvAddr, @NonNull LinearLayout tvCreate,
      @NonNull LinearLayout tvImport, @NonNull TextView tvProtocol,
      @NonNull LinearLayout tvSwitchWallet) {
    this.rootView = rootView;
  }

  /**
   * Returns the root given to the constructor, typed as View to satisfy ViewBinding.
   */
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
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // cb_agree is the second lookup, so if the login button is also absent the exception names
      // btn_login instead.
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

      // Despite the tv_ prefix, this lookup expects a LinearLayout; a TextView here would throw
      // ClassCastException, not the missing-view error.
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

      return new ActivityChooseLoginBinding((RelativeLayout) rootView, btnLogin, cbAgree,
          chooseServer, llLanguage, llLoginold, llUserProtocol, tvAddr, tvCreate, tvImport,
          tvProtocol, tvSwitchWallet);
    }
    // id holds whichever lookup failed before the break, for example tv_switch_wallet when only
    // that final row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
