/*
 * Binds the item_chat_group row: a checkbox, an avatar, an item container, a tag, a group-type
 * text and a HighlightTextView name under a LinearLayout root. inflate builds the row with no
 * parent, and bind checks the six children in order. The binding is built only if all six are
 * found; otherwise bind throws with the first missing id's resource name. Only the root is kept as
 * a field.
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

public final class ItemChatGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemChatGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout llItem, @NonNull TextView tag,
      @NonNull TextView tvGroupType, @NonNull HighlightTextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must attach getRoot(), and layout_ attributes on the root are
    // not applied as layout params.
    return bind(inflater.inflate(R.layout.item_chat_group, null, false));
  }

  @NonNull
  public static ItemChatGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The order is cb_select, iv_avatar, ll_item, tag, tv_group_type, tv_name; the first null
    // breaks out with id naming that view.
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

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // A view with this id that is not a HighlightTextView throws ClassCastException here instead
      // of the missing-view exception.
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws, even after all six lookups succeeded.
      return new ItemChatGroupBinding((LinearLayout) rootView, cbSelect, ivAvatar, llItem, tag,
          tvGroupType, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
