/*
 * Binds the popupwindow_group_user_add layout, a LinearLayout offering three text options: add a
 * group user, remove a group user and set an admin. inflate loads the layout detached and passes
 * it to bind. bind finds each option by id and stores all three along with the root in public
 * fields, so callers can reach them directly.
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

public final class PopupwindowGroupUserAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addGroupUser;

  @NonNull
  public final TextView removeGroupUser;

  @NonNull
  public final TextView setAdmin;

  public PopupwindowGroupUserAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addGroupUser, @NonNull TextView removeGroupUser,
      @NonNull TextView setAdmin) {
    this.rootView = rootView;
    this.addGroupUser = addGroupUser;
    this.removeGroupUser = removeGroupUser;
    this.setAdmin = setAdmin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowGroupUserAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller adds getRoot() to
    // its window or container.
    return bind(inflater.inflate(R.layout.popupwindow_group_user_add, null, false));
  }

  @NonNull
  public static PopupwindowGroupUserAddBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The lookups run in the order add_group_user, remove_group_user, set_admin. The first null
    // breaks out with that id, and the ids after it are never checked.
    missingId: {
      id = R.id.add_group_user;
      TextView addGroupUser = ViewBindings.findChildViewById(rootView, id);
      if (addGroupUser == null) {
        break missingId;
      }

      id = R.id.remove_group_user;
      TextView removeGroupUser = ViewBindings.findChildViewById(rootView, id);
      if (removeGroupUser == null) {
        break missingId;
      }

      id = R.id.set_admin;
      TextView setAdmin = ViewBindings.findChildViewById(rootView, id);
      if (setAdmin == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast happens only after all three options are found.
      return new PopupwindowGroupUserAddBinding((LinearLayout) rootView, addGroupUser,
          removeGroupUser, setAdmin);
    }
    // For example, if only set_admin were missing, the message would end with that id's resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
