/*
 * Binds a notification message row with a content text and a message time. inflate builds it
 * without a parent, and bind requires both texts under the LinearLayout root.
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

public final class ItemMsgNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemMsgNotificationBinding(@NonNull LinearLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvMessageTime) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_msg_notification, null, false));
  }

  @NonNull
  public static ItemMsgNotificationBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is checked first, so when both are missing the error names tv_content. Each
    // lookup sets id before searching, so the break carries the right ID.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new ItemMsgNotificationBinding((LinearLayout) rootView, tvContent, tvMessageTime);
    }
    // Reached only through a break, with id set to the missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
