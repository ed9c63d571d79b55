/*
 * Binds the layout_oa_card view tree, whose root is a ShadowLayout. inflate builds the tree with
 * no parent and passes it to bind. bind looks up six required children in a fixed order and stops
 * at the first one that is absent, turning its id into an error message. When all six are found,
 * bind casts the root and calls the constructor; getRoot returns that root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.ShadowLayout;

public final class LayoutOaCardBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  public LayoutOaCardBinding(@NonNull ShadowLayout rootView, @NonNull TextView epCode,
      @NonNull TextView epName, @NonNull ChatAvatarView ivEpAvatar, @NonNull ImageView ivOaIcon,
      @NonNull RelativeLayout rlTeamTree, @NonNull TextView tvManage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the layout's own root, not attached to
    // anything. The root's layout_ attributes from the XML are not applied as LayoutParams here.
    return bind(inflater.inflate(R.layout.layout_oa_card, null, false));
  }

  @NonNull
  public static LayoutOaCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ep_code;
      TextView epCode = ViewBindings.findChildViewById(rootView, id);
      if (epCode == null) {
        break missingId;
      }

      id = R.id.ep_name;
      TextView epName = ViewBindings.findChildViewById(rootView, id);
      if (epName == null) {
        break missingId;
      }

      id = R.id.iv_ep_avatar;
      ChatAvatarView ivEpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEpAvatar == null) {
        break missingId;
      }

      id = R.id.iv_oa_icon;
      ImageView ivOaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOaIcon == null) {
        break missingId;
      }

      id = R.id.rl_team_tree;
      RelativeLayout rlTeamTree = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamTree == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ShadowLayout, even when
      // all six children exist.
      return new LayoutOaCardBinding((ShadowLayout) rootView, epCode, epName, ivEpAvatar, ivOaIcon,
          rlTeamTree, tvManage);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if ep_code is found but ep_name is not, the message names ep_name and the four
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
