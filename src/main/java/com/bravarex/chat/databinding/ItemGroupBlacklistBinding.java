/*
 * Binds a blacklist row whose root is a LinearLayout with an avatar, an item layout, and text
 * views for the address, the remove action and the time. bind checks the five children in a fixed
 * order and constructs the binding when all of them exist. Otherwise it throws a
 * NullPointerException that names the first absent ID. inflate inflates the layout without a
 * parent and delegates to bind.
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
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class ItemGroupBlacklistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemGroupBlacklistBinding(@NonNull LinearLayout rootView,
      @NonNull ChatAvatarView ivAvatar, @NonNull LinearLayout llItem, @NonNull TextView tvAddress,
      @NonNull TextView tvRemove, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_group_blacklist, null, false));
  }

  @NonNull
  public static ItemGroupBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, item layout, address, remove, time, so if tv_remove and tv_time are both
    // absent the error names tv_remove.
    missingId: {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemGroupBlacklistBinding((LinearLayout) rootView, ivAvatar, llItem, tvAddress,
          tvRemove, tvTime);
    }
    // getResourceName turns the stored numeric id back into its package:id/entry name, so the
    // message shows tv_address rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
