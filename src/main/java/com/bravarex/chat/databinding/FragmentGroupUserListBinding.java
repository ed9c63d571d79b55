/*
 * Binds fragment_group_user_list: a RelativeLayout root with a TextView, a RecyclerView and a
 * SideBar. bind finds them in that order and throws on the first one missing. inflate supplies a
 * detached root for bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.widget.SideBar;

public final class FragmentGroupUserListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Uses the same id names as FragmentGroupListBinding's dialog and sideBar; Android has one R.id
   * constant per name across all layouts, so both bindings look up identical integer ids.
   */
  @NonNull
  public final TextView dialog;

  @NonNull
  public final RecyclerView rvGroupUsers;

  @NonNull
  public final SideBar sideBar;

  public FragmentGroupUserListBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialog,
      @NonNull RecyclerView rvGroupUsers, @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.rvGroupUsers = rvGroupUsers;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_group_user_list, null, false));
  }

  @NonNull
  public static FragmentGroupUserListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.rv_group_users;
      RecyclerView rvGroupUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupUsers == null) {
        break missingId;
      }

      // Kept as the camel-case R.id.sideBar; renaming the id in the layout alone would make this
      // line fail to compile.
      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      return new FragmentGroupUserListBinding((RelativeLayout) rootView, dialog, rvGroupUsers,
          sideBar);
    }
    // Example: dialog and rv_group_users are found but sideBar is null, so id is R.id.sideBar and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
