/*
 * Binds a contact row used when forwarding, rooted in a LinearLayout with a select checkbox, an
 * avatar, an inner item layout, tag text and three text views, two of them HighlightTextView. bind
 * checks that each of the seven children exists, in declaration order, before building the
 * binding. inflate is a shortcut that inflates the layout without a parent and binds it. Only the
 * root is reachable through getRoot.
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

public final class ItemForwardContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemForwardContactBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout llItem,
      @NonNull TextView tag, @NonNull HighlightTextView tvExtra, @NonNull TextView tvGroupType,
      @NonNull HighlightTextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardContactBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_forward_contact, null, false));
  }

  @NonNull
  public static ItemForwardContactBinding bind(@NonNull View rootView) {
    int id;
    // The label block turns every lookup failure into one exit path, with id naming whichever
    // child was not found.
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

      // The tag view is looked up by the plain ID tag, so its error message ends in id/tag.
      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      HighlightTextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching this return means all seven children resolved. The root cast can still throw if
      // the layout's top element is not a LinearLayout.
      return new ItemForwardContactBinding((LinearLayout) rootView, cbSelect, ivAvatar, llItem,
          tag, tvExtra, tvGroupType, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
