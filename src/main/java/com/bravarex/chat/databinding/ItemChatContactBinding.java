/*
 * Binds the item_chat_contact row: a selection checkbox, an avatar, an item container, a tag text,
 * an identification text and a HighlightTextView name under a LinearLayout root. inflate builds
 * the row detached and passes it to bind, which checks the six children in order and throws naming
 * the first missing one. The constructor receives every child but keeps only the root as a field.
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

public final class ItemChatContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child parameters arrive in bind's lookup order, but only rootView is assigned.
   */
  public ItemChatContactBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout llItem, @NonNull TextView tag,
      @NonNull TextView tvIdentification, @NonNull HighlightTextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_chat_contact, null, false));
  }

  @NonNull
  public static ItemChatContactBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The order is cb_select, iv_avatar, ll_item, tag, tv_identification, tv_name; for example,
    // with no tag view the first three lookups succeed and the exception names tag.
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
      // findChildViewById returns through a generic type, so a view with this id that is not a
      // HighlightTextView fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ItemChatContactBinding((LinearLayout) rootView, cbSelect, ivAvatar, llItem, tag,
          tvIdentification, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
