/*
 * Gives typed access to the RelativeLayout root of fragment_user_list and four children: a text
 * view, a SmartRefreshLayout, a RecyclerView and the project's SideBar. inflate builds the tree
 * and passes its root to bind. bind checks the four ids in order and throws a NullPointerException
 * naming the first absent one; otherwise it wraps the views in a binding whose fields are set
 * once.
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
import com.bravarex.chat.widget.SideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUserListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialog;

  /**
   * Bound from id refresh. friendsList below is bound from rv_friends, so search the layout by id,
   * not by field name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final SideBar sideBar;

  public FragmentUserListBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialog,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView friendsList,
      @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.refreshLayout = refreshLayout;
    this.friendsList = friendsList;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays detached until the caller adds getRoot() to
    // a container.
    return bind(inflater.inflate(R.layout.fragment_user_list, null, false));
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the labelled block with the id of the missing view.
    int id;
    // The order of checks is dialog, refresh, rv_friends, sideBar. If refresh and sideBar are both
    // absent, id holds R.id.refresh at the break, so only refresh is reported.
    missingId: {
      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_friends;
      RecyclerView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      // This id is spelled sideBar in camel case, unlike the snake_case ids before it, and the
      // layout must keep that exact spelling.
      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all four lookups, so a wrong root type shows up as
      // ClassCastException only when every child is present.
      return new FragmentUserListBinding((RelativeLayout) rootView, dialog, refreshLayout,
          friendsList, sideBar);
    }
    // The name comes from the id left by the failed check, so the message identifies which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
