/*
 * Binds item_select_contact, a LinearLayout root that must contain a ChatAvatarView with id
 * iv_avatar. inflate creates the tree with no parent, and bind checks for that one child before
 * wrapping the root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class ItemSelectContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSelectContactBinding(@NonNull LinearLayout rootView,
      @NonNull ChatAvatarView ivAvatar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is returned unattached; bind fails if it lacks iv_avatar.
    return bind(inflater.inflate(R.layout.item_select_contact, null, false));
  }

  @NonNull
  public static ItemSelectContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only one lookup is made, so a failure always reports iv_avatar.
    missingId: {
      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemSelectContactBinding((LinearLayout) rootView, ivAvatar);
    }
    // The full resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
