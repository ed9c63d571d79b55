/*
 * Binds a focus-record row holding an avatar, a name and a time text. inflate creates the row with
 * no parent, and bind finds the avatar, time and name under the root, throwing on the first one
 * absent. rootLayout and root end up as the same LinearLayout, so callers may use either field.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class ItemMessageFocusRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ChatAvatarView ivAvatar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvName;

  public ItemMessageFocusRecordBinding(@NonNull LinearLayout root,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout rootLayout, @NonNull TextView time,
      @NonNull TextView tvName) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.rootLayout = rootLayout;
    this.time = time;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageFocusRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_message_focus_record, null, false));
  }

  @NonNull
  public static ItemMessageFocusRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a child, so it needs no lookup and cannot
      // trigger the missing-ID error. id still holds iv_avatar here until the next assignment.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMessageFocusRecordBinding((LinearLayout) rootView, ivAvatar, rootLayout, time,
          tvName);
    }
    // Reached only by a break, when id holds the ID of the first child not found; that ID is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
