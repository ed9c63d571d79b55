/*
 * Binds the activity_edit_group_name layout: under a RelativeLayout root, a title bar, a name
 * EditText, and text views for a name count, a name tip, a group nickname tip and a submit action.
 * bind resolves seven ids in order and throws on the first one missing, so every one of them must
 * exist in the layout. inflate creates the tree without a parent and calls bind.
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

public final class ActivityEditGroupNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tipsGroupNickname;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvNameTips;

  @NonNull
  public final TextView tvSubmit;

  public ActivityEditGroupNameBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull EditText etName, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tipsGroupNickname, @NonNull TextView tvNameCount,
      @NonNull TextView tvNameTips, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etName = etName;
    this.tipsGroupNickname = tipsGroupNickname;
    this.tvNameCount = tvNameCount;
    this.tvNameTips = tvNameTips;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // The new tree is detached; attach getRoot(), for example with setContentView, before use.
    return bind(inflater.inflate(R.layout.activity_edit_group_name, null, false));
  }

  @NonNull
  public static ActivityEditGroupNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up, so a break leaves id pointing at the first
    // view that could not be found.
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

      // rl_bottom is required: if the layout lacks it, bind throws here before any of the text
      // views are checked.
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tips_group_nickname;
      TextView tipsGroupNickname = ViewBindings.findChildViewById(rootView, id);
      if (tipsGroupNickname == null) {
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
      return new ActivityEditGroupNameBinding((RelativeLayout) rootView, titleBar, etName, rlBottom,
          tipsGroupNickname, tvNameCount, tvNameTips, tvSubmit);
    }
    // For example, if tips_group_nickname is missing but the three earlier views exist, the
    // message ends with :id/tips_group_nickname and the remaining ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
