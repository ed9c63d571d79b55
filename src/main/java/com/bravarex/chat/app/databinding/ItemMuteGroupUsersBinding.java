/*
 * Binds the item_mute_group_users layout. inflate creates a detached view tree and passes it to
 * bind. bind looks up six required descendants, including tv_mute_time and iv_cancel_mute, in a
 * fixed order. The first one missing stops the process with an exception that names its id;
 * otherwise the root LinearLayout is wrapped and returned through getRoot.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.biz.widget.HighlightTextView;

public final class ItemMuteGroupUsersBinding implements ViewBinding {
  /**
   * Root of the row layout, returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  public ItemMuteGroupUsersBinding(@NonNull LinearLayout root, @NonNull ChatAvatarView ivAvatar,
      @NonNull ImageView ivCancelMute, @NonNull LinearLayout llItem, @NonNull TextView tag,
      @NonNull TextView tvMuteTime, @NonNull HighlightTextView tvName) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMuteGroupUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent supplied, the root's layout parameters are not set from a container at
    // inflation time.
    return bind(inflater.inflate(R.layout.item_mute_group_users, null, false));
  }

  @NonNull
  public static ItemMuteGroupUsersBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies which of the six views was
    // absent.
    int id;
    missingId: {
      // Checks start at iv_avatar; this layout has no cb_select, unlike the contact item bindings.
      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel_mute;
      ImageView ivCancelMute = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelMute == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_mute_time;
      TextView tvMuteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All six views were found; the cast requires the root to be a LinearLayout.
      return new ItemMuteGroupUsersBinding((LinearLayout) rootView, ivAvatar, ivCancelMute, llItem,
          tag, tvMuteTime, tvName);
    }
    // getResourceName gives the readable name of the failing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
