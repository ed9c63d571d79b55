/*
 * Wraps an inflated item_person_message layout whose root is a LinearLayout, after checking that
 * eleven child views are present under it. inflate builds the view tree from the layout resource
 * and hands it to bind. bind looks up each required id in a fixed order and either constructs the
 * binding or throws, naming the first id it could not find. Only the root view is stored, and
 * getRoot returns it so the caller can attach the item to a parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class ItemPersonMessageBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind also passes this same object as the llContainer argument.
   */
  @NonNull
  public final LinearLayout rootView;

  public ItemPersonMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ChatAvatarView ivAvatar, @NonNull ImageView ivDisturb,
      @NonNull LinearLayout llContainer, @NonNull ConstraintLayout llName,
      @NonNull View msgDot, @NonNull TextView tvAit, @NonNull TextView tvGroupType,
      @NonNull TextView tvMessage, @NonNull TextView tvMsgNum, @NonNull TextView tvName,
      @NonNull TextView tvReward, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater returns the layout's own root
    // without attaching it, so the caller must add it to a parent itself.
    return bind(inflater.inflate(R.layout.item_person_message, null, false));
  }

  @NonNull
  public static ItemPersonMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that was not found.
    // Because the lookups run in this order, only the first absent view is reported even when
    // several are missing.
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_disturb;
      ImageView ivDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivDisturb == null) {
        break missingId;
      }

      // llContainer is not searched for: it is the root itself. It cannot be missing, but the cast
      // throws ClassCastException if the layout root is not a LinearLayout, and this runs after
      // the avatar and disturb checks.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_name;
      ConstraintLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.msg_dot;
      View msgDot = ViewBindings.findChildViewById(rootView, id);
      if (msgDot == null) {
        break missingId;
      }

      id = R.id.tv_ait;
      TextView tvAit = ViewBindings.findChildViewById(rootView, id);
      if (tvAit == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no argument passed here is null.
      return new ItemPersonMessageBinding((LinearLayout) rootView, ivAvatar, ivDisturb, llContainer,
          llName, msgDot, tvAit, tvGroupType, tvMessage, tvMsgNum, tvName, tvReward, tvTime);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the exception text shows, for example, id/tv_time rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
