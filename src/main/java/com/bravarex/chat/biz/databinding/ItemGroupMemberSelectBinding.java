/*
 * Binds the item_group_member_select layout, a LinearLayout root holding a CheckBox and a
 * TextView, to a typed holder. inflate() creates the tree without a parent and hands it to bind().
 * bind() requires both children by ID and throws an exception naming the first one it cannot find.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;

public final class ItemGroupMemberSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemGroupMemberSelectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbMember,
      @NonNull TextView tvMemberName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_group_member_select, null, false));
  }

  @NonNull
  public static ItemGroupMemberSelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, id names it for the exception below.
    int id;
    // cb_member is checked before tv_member_name. If both are missing, the message names only
    // cb_member, because the first break ends the search.
    missingId: {
      id = R.id.cb_member;
      CheckBox cbMember = ViewBindings.findChildViewById(rootView, id);
      if (cbMember == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ItemGroupMemberSelectBinding((LinearLayout) rootView, cbMember, tvMemberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
