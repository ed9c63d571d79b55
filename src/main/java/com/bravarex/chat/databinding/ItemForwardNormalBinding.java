/*
 * Binds a forwarded-message row whose root is a LinearLayout. The row holds an avatar, a
 * ChatRelativeLayout row, name and row-container layouts, a FrameLayout for the message body, and
 * time and name text views. inflate builds the tree with no parent and passes it to bind, which
 * resolves the seven children in order and throws at the first one that is absent. The resulting
 * binding exposes only the root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.widget.ChatRelativeLayout;

public final class ItemForwardNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemForwardNormalBinding(@NonNull LinearLayout rootView, @NonNull ChatAvatarView ivAvatar,
      @NonNull ChatRelativeLayout layoutRow, @NonNull LinearLayout llName,
      @NonNull LinearLayout llRowContainer, @NonNull FrameLayout messageLayout,
      @NonNull TextView tvMessageTime, @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_forward_normal, null, false));
  }

  @NonNull
  public static ItemForwardNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it still names the view just
    // searched for.
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The row is declared as ChatRelativeLayout, so a view with this ID of another class throws
      // ClassCastException at this assignment.
      id = R.id.layout_row;
      ChatRelativeLayout layoutRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_row_container;
      LinearLayout llRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRowContainer == null) {
        break missingId;
      }

      id = R.id.message_layout;
      FrameLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is reported only after
      // every child has been found.
      return new ItemForwardNormalBinding((LinearLayout) rootView, ivAvatar, layoutRow, llName,
          llRowContainer, messageLayout, tvMessageTime, tvName);
    }
    // For an absent message_layout, the message reads "Missing required view with ID:" followed by
    // a name ending in id/message_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
