/*
 * Binds a group-admin row rooted in a LinearLayout, requiring an avatar, a cancel-admin image, an
 * item layout, tag text and a highlighted name. bind searches for these five children in order and
 * builds the binding only if each one is found; otherwise it throws with the first missing ID.
 * inflate feeds bind a freshly inflated, unattached tree. getRoot returns the stored root.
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
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.chat.biz.widget.HighlightTextView;

public final class ItemGroupAdminSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemGroupAdminSetBinding(@NonNull LinearLayout rootView, @NonNull ChatAvatarView ivAvatar,
      @NonNull ImageView ivCancelAdmin, @NonNull LinearLayout llItem,
      @NonNull TextView tag, @NonNull HighlightTextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAdminSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes get no LayoutParams here, so the view is
    // sized by whichever container later adds it.
    return bind(inflater.inflate(R.layout.item_group_admin_set, null, false));
  }

  @NonNull
  public static ItemGroupAdminSetBinding bind(@NonNull View rootView) {
    int id;
    // A missing ivCancelAdmin ends the search before ll_item, tag and tv_name are examined, so
    // each call reports only one absent ID.
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cancel_admin;
      ImageView ivCancelAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelAdmin == null) {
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

      id = R.id.tv_name;
      HighlightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGroupAdminSetBinding((LinearLayout) rootView, ivAvatar, ivCancelAdmin, llItem,
          tag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
