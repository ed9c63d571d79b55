/*
 * Binds the server group editing layout to typed view fields, so callers avoid repeated
 * findViewById calls. Callers get an instance from inflate, which builds the layout with no
 * parent, or from bind on a hierarchy that already exists. Both paths run the checked lookups in
 * bind, which either calls the constructor or throws naming the first absent ID.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;
import com.bravarex.widget.ShadowLayout;

public final class ActivityEditServerGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ShadowLayout slAddress;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes every view that bind looked up, in the order bind resolves them. titleBar receives the
   * view found under ctb_title.
   */
  public ActivityEditServerGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull EditText etAddress, @NonNull EditText etName,
      @NonNull ImageView ivHistory, @NonNull RelativeLayout rlBottom,
      @NonNull ShadowLayout slAddress, @NonNull TextView tvAddressTips,
      @NonNull TextView tvNameCount, @NonNull TextView tvNameTips, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.titleBar = ctbTitle;
    this.etAddress = etAddress;
    this.etName = etName;
    this.ivHistory = ivHistory;
    this.slAddress = slAddress;
    this.tvNameCount = tvNameCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditServerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned hierarchy is detached and its root
    // layout attributes are not applied to any container. The caller must attach getRoot itself,
    // for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_edit_server_group, null, false));
  }

  @NonNull
  public static ActivityEditServerGroupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Each break leaves this labeled block and skips the constructor. Lookups run top to bottom,
    // so if both et_address and tv_submit are absent, the error names et_address.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.sl_address;
      ShadowLayout slAddress = ViewBindings.findChildViewById(rootView, id);
      if (slAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_tips;
      TextView tvAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_name_count;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.tv_name_tips;
      TextView tvNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException only when every required child exists.
      return new ActivityEditServerGroupBinding((RelativeLayout) rootView, ctbTitle, etAddress,
          etName, ivHistory, rlBottom, slAddress, tvAddressTips, tvNameCount, tvNameTips, tvSubmit);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so a missing et_name
    // gives a message ending in ":id/et_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
