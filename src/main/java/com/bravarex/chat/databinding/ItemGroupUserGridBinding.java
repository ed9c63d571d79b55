/*
 * Binds a grid cell for a group member, rooted in a FrameLayout, with an avatar, a head layout, an
 * operate layout, a name text, an operate image and an operate-type text. bind looks up the six
 * children in order and throws at the first one that is absent, naming it by resource name.
 * inflate supplies an unattached tree to bind. The binding keeps the root for getRoot.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class ItemGroupUserGridBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemGroupUserGridBinding(@NonNull FrameLayout rootView,
      @NonNull ChatAvatarView head, @NonNull LinearLayout llHead, @NonNull LinearLayout llOperate,
      @NonNull TextView name, @NonNull ImageView operate, @NonNull TextView operateType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupUserGridBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_group_user_grid, null, false));
  }

  @NonNull
  public static ItemGroupUserGridBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this exit: breaking out skips the constructor and falls through to the
    // exception with id set to the failed ID.
    missingId: {
      id = R.id.head;
      ChatAvatarView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      // The plain IDs name and operate produce messages ending in id/name and id/operate when
      // those views are missing.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operate;
      ImageView operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.operate_type;
      TextView operateType = ViewBindings.findChildViewById(rootView, id);
      if (operateType == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException, after all
      // children have been checked.
      return new ItemGroupUserGridBinding((FrameLayout) rootView, head, llHead, llOperate, name,
          operate, operateType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
