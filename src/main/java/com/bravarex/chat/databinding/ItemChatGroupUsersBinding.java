/*
 * Binds the item_chat_group_users row: a selection checkbox, an avatar, an item container, a tag,
 * an identification text, a highlighted name and a role text, all under a LinearLayout root.
 * inflate builds the row detached and hands it to bind, which checks the seven children in order.
 * bind throws naming the first missing child. The constructor stores only the root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.biz.widget.HighlightTextView;

public final class ItemChatGroupUsersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The seven child views are accepted in lookup order, but only rootView is assigned.
   */
  public ItemChatGroupUsersBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout llItem, @NonNull TextView tag,
      @NonNull TextView tvIdentification, @NonNull HighlightTextView tvName,
      @NonNull TextView tvRole) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_chat_group_users, null, false));
  }

  @NonNull
  public static ItemChatGroupUsersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // tv_role is looked up last, so a layout missing only the role text passes six lookups before
    // failing with tv_role.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tv_identification;
      TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The generic return is cast on assignment, so a plain TextView with this id throws
      // ClassCastException rather than the missing-view error.
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemChatGroupUsersBinding((LinearLayout) rootView, cbSelect, ivAvatar, llItem, tag,
          tvIdentification, tvName, tvRole);
    }
    // Reached only through a break, with id set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
