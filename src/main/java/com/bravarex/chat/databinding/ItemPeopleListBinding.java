/*
 * Binds a people-list row with a head image and a name. inflate builds it without a parent, and
 * bind finds iv_head and tv_name under the LinearLayout root before wrapping it.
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
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class ItemPeopleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemPeopleListBinding(@NonNull LinearLayout root, @NonNull ChatAvatarView ivHead,
      @NonNull TextView tvName) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_people_list, null, false));
  }

  @NonNull
  public static ItemPeopleListBinding bind(@NonNull View rootView) {
    int id;
    // iv_head is searched first, so if both children are absent the exception names iv_head; id is
    // set before each lookup for that reason.
    missingId: {
      id = R.id.iv_head;
      ChatAvatarView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPeopleListBinding((LinearLayout) rootView, ivHead, tvName);
    }
    // getResourceName converts the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
