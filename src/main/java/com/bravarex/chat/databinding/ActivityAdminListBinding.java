/*
 * View binding for the admin list layout: the root LinearLayout, the title bar, an iv_owner_avatar
 * ChatAvatarView, an rv_admin RecyclerView, and three text views. bind looks up these six children
 * in a fixed order and throws a NullPointerException naming the first one missing. inflate builds
 * the layout without a parent and hands it to bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityAdminListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ChatAvatarView ivOwnerAvatar;

  @NonNull
  public final RecyclerView rvAdmin;

  @NonNull
  public final TextView tvAddAdmin;

  @NonNull
  public final TextView tvAdminNum;

  @NonNull
  public final TextView tvOwnerName;

  public ActivityAdminListBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
      @NonNull ChatAvatarView ivOwnerAvatar, @NonNull RecyclerView rvAdmin,
      @NonNull TextView tvAddAdmin, @NonNull TextView tvAdminNum, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.ivOwnerAvatar = ivOwnerAvatar;
    this.rvAdmin = rvAdmin;
    this.tvAddAdmin = tvAddAdmin;
    this.tvAdminNum = tvAdminNum;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the binding's root stands alone until the caller adds
    // it somewhere.
    return bind(inflater.inflate(R.layout.activity_admin_list, null, false));
  }

  @NonNull
  public static ActivityAdminListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the return and jump to the shared error code below,
    // with id still set to the view searched last. Example: if the root has ctb_title but no
    // iv_owner_avatar, the break happens at the second lookup and the message names
    // iv_owner_avatar.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_owner_avatar;
      // findChildViewById's generic result is cast to ChatAvatarView on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      ChatAvatarView ivOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.rv_admin;
      RecyclerView rvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_add_admin;
      TextView tvAddAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAdmin == null) {
        break missingId;
      }

      id = R.id.tv_admin_num;
      TextView tvAdminNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminNum == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // The root cast runs last, after all six children are found.
      return new ActivityAdminListBinding((LinearLayout) rootView, ctbTitle, ivOwnerAvatar, rvAdmin,
          tvAddAdmin, tvAdminNum, tvOwnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
