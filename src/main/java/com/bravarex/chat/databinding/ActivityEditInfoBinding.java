/*
 * Binds the activity_edit_info layout: a RelativeLayout root whose fields expose a title bar, a
 * name EditText, a count text view and a submit text view. bind must find six ids, in the order
 * ctb_title, et_name, rl_bottom, tv_name_count, tv_name_tips, tv_submit, and throws naming the
 * first one that is missing. Unlike the group name binding, it has no tips_group_nickname lookup.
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

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvSubmit;

  public ActivityEditInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull EditText etName, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvNameCount, @NonNull TextView tvNameTips, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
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
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment of getRoot() to the caller.
    return bind(inflater.inflate(R.layout.activity_edit_info, null, false));
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the missing view's id for the error
    // path after it.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.tv_name_count;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      // tv_name_tips is still required, so a layout without it fails bind at this point.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityEditInfoBinding((RelativeLayout) rootView, titleBar, etName, rlBottom,
          tvNameCount, tvNameTips, tvSubmit);
    }
    // If et_name is missing, id is R.id.et_name here and the message ends with :id/et_name;
    // rl_bottom and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
