/*
 * Binds an imported-local-account card whose root is a ShadowLayout. The card holds an avatar,
 * three numbered images, email, mnem and phone rows, and text views for address, email, name and
 * phone. bind walks the eleven child IDs in a fixed order and returns a binding only when every
 * one is present; otherwise it throws a NullPointerException carrying the first missing resource
 * name. inflate creates the tree without a parent and passes it straight to bind. The binding
 * stores the root, which getRoot returns.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.ShadowLayout;

public final class ItemImportLocalAccountBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  public ItemImportLocalAccountBinding(@NonNull ShadowLayout rootView,
      @NonNull ChatAvatarView avatar, @NonNull ImageView iv0, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlMnem,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvAddress, @NonNull TextView tvEmail,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportLocalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_import_local_account, null, false));
  }

  @NonNull
  public static ItemImportLocalAccountBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in constructor-parameter order, so the first absent view in that
    // order is the one reported.
    missingId: {
      id = R.id.avatar;
      ChatAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // iv0, iv1 and iv2 are checked separately, so a layout missing only iv2 fails after iv0 and
      // iv1 resolve, with a message ending in id/iv2.
      id = R.id.iv0;
      ImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // Each row is expected to be a RelativeLayout, so a row view of another class with this ID
      // throws ClassCastException here rather than the missing-ID error.
      id = R.id.rl_email;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rl_mnem;
      RelativeLayout rlMnem = ViewBindings.findChildViewById(rootView, id);
      if (rlMnem == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeed; the ShadowLayout cast then
      // checks the root's class.
      return new ItemImportLocalAccountBinding((ShadowLayout) rootView, avatar, iv0, iv1, iv2,
          rlEmail, rlMnem, rlPhone, tvAddress, tvEmail, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
