/*
 * Binds the activity_edit_server layout, exposing a title bar, EditTexts for an address and a
 * name, a name count text view and a submit text view under a RelativeLayout root. bind looks up
 * eight ids in a fixed order, from ctb_title to tv_submit, and throws a NullPointerException
 * naming the first id it cannot find. inflate is the shortcut that inflates detached and then
 * calls bind.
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

public final class ActivityEditServerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvSubmit;

  public ActivityEditServerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull EditText etAddress, @NonNull EditText etName,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvAddressTips,
      @NonNull TextView tvNameCount, @NonNull TextView tvNameTips, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etAddress = etAddress;
    this.etName = etName;
    this.tvNameCount = tvNameCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the caller must attach getRoot() before it is shown.
    return bind(inflater.inflate(R.layout.activity_edit_server, null, false));
  }

  @NonNull
  public static ActivityEditServerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still identifies the view that
    // was not found.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // et_address is checked before et_name, so if both are missing only et_address is reported.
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

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // tv_address_tips and tv_name_tips must both be present for bind to succeed, even though
      // they sit between lookups for other views.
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityEditServerBinding((RelativeLayout) rootView, titleBar, etAddress, etName,
          rlBottom, tvAddressTips, tvNameCount, tvNameTips, tvSubmit);
    }
    // For example, a layout lacking only tv_submit passes the first seven lookups and fails with a
    // message ending in :id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
