/*
 * Binds a row in a list of muted group users, with an avatar, a cancel-mute icon, an item
 * container, a tag text, a mute-time text and a highlightable name. inflate creates the row with
 * no parent, and bind looks up the six children in order, failing on the first one absent. getRoot
 * returns the LinearLayout root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.biz.widget.HighlightTextView;

public final class ItemMuteGroupUsersBinding implements ViewBinding {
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
    return bind(inflater.inflate(R.layout.item_mute_group_users, null, false));
  }

  @NonNull
  public static ItemMuteGroupUsersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the missing child. A layout with
    // iv_avatar and iv_cancel_mute but no ll_item reports ll_item and never searches tag,
    // tv_mute_time or tv_name.
    missingId: {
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
      // tv_name must be a HighlightTextView; another view type under that ID fails with
      // ClassCastException at this assignment rather than with the missing-ID error.
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMuteGroupUsersBinding((LinearLayout) rootView, ivAvatar, ivCancelMute, llItem,
          tag, tvMuteTime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
