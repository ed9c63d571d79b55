/*
 * Binds a normal chat message row, the largest layout here, with thirteen required children: a
 * selection checkbox, an avatar, row and name containers, a frame for the message content, a
 * send-state view and several text labels. inflate builds it with no parent, and bind searches for
 * each child in a fixed order, giving up at the first absent one and reporting its resource name.
 * getRoot returns the LinearLayout root for a list item.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.widget.ChatRelativeLayout;
import com.bravarex.chat.widget.MsgStateView;

public final class ItemMsgNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemMsgNormalBinding(@NonNull LinearLayout root, @NonNull CheckBox cbSelect,
      @NonNull ChatAvatarView ivAvatar, @NonNull ChatRelativeLayout layoutRow,
      @NonNull LinearLayout llName, @NonNull LinearLayout llRowContainer,
      @NonNull FrameLayout messageLayout, @NonNull MsgStateView sentState,
      @NonNull TextView tvFocus, @NonNull TextView tvForward, @NonNull TextView tvMessageTime,
      @NonNull TextView tvName, @NonNull TextView tvReference, @NonNull TextView tvTag) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view is returned unattached, and adding it to a parent is left to the caller.
    return bind(inflater.inflate(R.layout.item_msg_normal, null, false));
  }

  @NonNull
  public static ItemMsgNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the thirteen lookups, so after a break it names the first
    // child not found. A layout lacking both tv_focus and tv_tag reports tv_focus, since the later
    // lookups never run.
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

      // findChildViewById returns its result typed by the receiving variable, so a message_layout
      // element of another view type fails with ClassCastException here rather than with the
      // missing-ID error.
      id = R.id.message_layout;
      FrameLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.sent_state;
      MsgStateView sentState = ViewBindings.findChildViewById(rootView, id);
      if (sentState == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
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

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // All thirteen children have been found at this point, but the root cast still fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemMsgNormalBinding((LinearLayout) rootView, cbSelect, ivAvatar, layoutRow,
          llName, llRowContainer, messageLayout, sentState, tvFocus, tvForward, tvMessageTime,
          tvName, tvReference, tvTag);
    }
    // getResourceName gives the package-qualified name of the missing ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
