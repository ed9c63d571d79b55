/*
 * Binds fragment_group_list: a RelativeLayout root holding a TextView, a SmartRefreshLayout, a
 * RecyclerView and a SideBar. inflate returns a detached layout. bind looks up the four children
 * in order and builds the binding only when all exist; otherwise it throws, naming the first
 * missing id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGroupListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by the id dialog, but it is a TextView, not a Dialog.
   */
  @NonNull
  public final TextView dialog;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, typed by its concrete class so
   * its refresh methods need no cast.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvGroupList;

  /**
   * Custom view from the app's widget package, bound through R.id.sideBar, the same id
   * FragmentGroupUserListBinding uses.
   */
  @NonNull
  public final SideBar sideBar;

  public FragmentGroupListBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialog,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvGroupList,
      @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.refresh = refresh;
    this.rvGroupList = rvGroupList;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_group_list, null, false));
  }

  @NonNull
  public static FragmentGroupListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_group_list;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      // This id is camel-case, unlike its neighbours, so R.id.sideBar must be kept exactly as
      // written.
      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // A root other than RelativeLayout fails this cast with ClassCastException. As a trace, if
      // only sideBar is missing, the three earlier views are found, id ends as R.id.sideBar, and
      // the throw below names it.
      return new FragmentGroupListBinding((RelativeLayout) rootView, dialog, refresh, rvGroupList,
          sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
