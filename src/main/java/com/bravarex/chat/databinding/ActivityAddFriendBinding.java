/*
 * View binding for the add-friend layout, rooted in a RelativeLayout. bind requires nine child
 * ids, including a bottom RelativeLayout and four count and tip text views, and throws on the
 * first one missing. The final fields hold the title bar, the message and remark edit texts, and
 * the submit text.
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

public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvSubmit;

  public ActivityAddFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull EditText etMessage, @NonNull EditText etRemark,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvMessageCount,
      @NonNull TextView tvMessageTips, @NonNull TextView tvRemarkCount,
      @NonNull TextView tvRemarkTips, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.etMessage = etMessage;
    this.etRemark = etRemark;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached; bind then requires the root to be a
    // RelativeLayout.
    return bind(inflater.inflate(R.layout.activity_add_friend, null, false));
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. Example: with et_message and
    // et_remark present but rl_bottom absent, id is R.id.rl_bottom at the break, the message names
    // it, and the later count, tip and submit ids are never searched.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_message_tips;
      TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_remark_tips;
      TextView tvRemarkTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all nine views are found, so an absent id is
      // reported before a wrong root type.
      return new ActivityAddFriendBinding((RelativeLayout) rootView, ctbTitle, etMessage, etRemark,
          rlBottom, tvMessageCount, tvMessageTips, tvRemarkCount, tvRemarkTips, tvSubmit);
    }
    // Reached only through a break, since the success path returns inside the block; the
    // NullPointerException carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
