/*
 * Turns the security-settings layout into one object whose final fields hold its title bar, four
 * LinearLayout rows and four TextView tip labels. inflate builds the view tree with no parent and
 * passes it to bind. bind looks up every required child under the root in a fixed order. It either
 * returns an instance with every field set or throws, naming the first id it could not find. After
 * construction the object holds no changing state.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivitySecuritySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llEncryptedPassword;

  @NonNull
  public final LinearLayout llMnem;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvEmailTips;

  @NonNull
  public final TextView tvEncryptedPasswordTips;

  @NonNull
  public final TextView tvMnemTips;

  @NonNull
  public final TextView tvPhoneTips;

  /**
   * Stores the views exactly as given, with no checks; only bind makes sure each one came from the
   * same tree and was found.
   */
  public ActivitySecuritySettingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llEncryptedPassword, @NonNull LinearLayout llMnem,
      @NonNull LinearLayout llPhone, @NonNull TextView tvEmailTips,
      @NonNull TextView tvEncryptedPasswordTips, @NonNull TextView tvMnemTips,
      @NonNull TextView tvPhoneTips) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.llEmail = llEmail;
    this.llEncryptedPassword = llEncryptedPassword;
    this.llMnem = llMnem;
    this.llPhone = llPhone;
    this.tvEmailTips = tvEmailTips;
    this.tvEncryptedPasswordTips = tvEncryptedPasswordTips;
    this.tvMnemTips = tvMnemTips;
    this.tvPhoneTips = tvPhoneTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the layout's root unattached, so the
    // caller must attach getRoot() itself, for example as activity content.
    return bind(inflater.inflate(R.layout.activity_security_setting, null, false));
  }

  @NonNull
  public static ActivitySecuritySettingBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id that failed; the
    // throw below depends on this.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and falls through to the
    // throw. If tv_mnem_tips is absent, the seven lookups before it succeed, id is
    // R.id.tv_mnem_tips at the break, and the message names it. The label and the local missingId
    // below are in separate namespaces, so they do not clash.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_encrypted_password;
      LinearLayout llEncryptedPassword = ViewBindings.findChildViewById(rootView, id);
      if (llEncryptedPassword == null) {
        break missingId;
      }

      id = R.id.ll_mnem;
      LinearLayout llMnem = ViewBindings.findChildViewById(rootView, id);
      if (llMnem == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_email_tips;
      TextView tvEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTips == null) {
        break missingId;
      }

      id = R.id.tv_encrypted_password_tips;
      TextView tvEncryptedPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptedPasswordTips == null) {
        break missingId;
      }

      id = R.id.tv_mnem_tips;
      TextView tvMnemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMnemTips == null) {
        break missingId;
      }

      id = R.id.tv_phone_tips;
      TextView tvPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivitySecuritySettingBinding((LinearLayout) rootView, ctbTitle, llEmail,
          llEncryptedPassword, llMnem, llPhone, tvEmailTips, tvEncryptedPasswordTips, tvMnemTips,
          tvPhoneTips);
    }
    // getResourceName expands the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
