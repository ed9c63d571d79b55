/*
 * Binds the item_chat_group_users layout, which needs the same six ids as the contact item plus
 * tv_role. inflate creates the tree without attaching it and delegates to bind. bind checks each
 * required descendant in declaration order and fails on the first one absent, and only a complete
 * match yields a binding whose getRoot returns the root LinearLayout.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.biz.widget.HighlightTextView;

public final class ItemChatGroupUsersBinding implements ViewBinding {
  /**
   * Root of the inflated layout; this is the only view the binding stores for getRoot.
   */
  @NonNull
  public final LinearLayout root;

  public ItemChatGroupUsersBinding(@NonNull LinearLayout root, @NonNull CheckBox cbSelect,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout llItem, @NonNull TextView tag,
      @NonNull TextView tvIdentification, @NonNull HighlightTextView tvName,
      @NonNull TextView tvRole) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatGroupUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout params are not resolved against any container
    // until the caller attaches it.
    return bind(inflater.inflate(R.layout.item_chat_group_users, null, false));
  }

  @NonNull
  public static ItemChatGroupUsersBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below can report exactly which of the seven
    // ids failed; for example, a layout lacking only tv_role passes six checks and breaks at the
    // last one.
    int id;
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
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's top element is a LinearLayout.
      return new ItemChatGroupUsersBinding((LinearLayout) rootView, cbSelect, ivAvatar, llItem, tag,
          tvIdentification, tvName, tvRole);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
