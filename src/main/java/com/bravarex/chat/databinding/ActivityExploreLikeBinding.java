/*
 * Binds a title bar and a RecyclerView from the activity_explore_like layout, whose root is a
 * LinearLayout. bind resolves the IDs ctb_title and rcv_explore_dapp, the same two the explore
 * dapp binding uses. rootView and contentLayout end up referring to one LinearLayout.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityExploreLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order differs from field order: the second argument becomes titleBar, the third
   * recyclerView and the fourth contentLayout.
   */
  public ActivityExploreLikeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull RecyclerView rcvExploreDapp,
      @NonNull LinearLayout linearContainer) {
    this.rootView = rootView;
    this.titleBar = ctbTitle;
    this.contentLayout = linearContainer;
    this.recyclerView = rcvExploreDapp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_explore_like, null, false));
  }

  @NonNull
  public static ActivityExploreLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.rcv_explore_dapp;
      RecyclerView rcvExploreDapp = ViewBindings.findChildViewById(rootView, id);
      if (rcvExploreDapp == null) {
        break missingId;
      }

      // The root itself serves as the content container, so anything changed through contentLayout
      // also changes rootView, because both reference this object.
      LinearLayout linearContainer = (LinearLayout) rootView;

      return new ActivityExploreLikeBinding(linearContainer, ctbTitle, rcvExploreDapp,
          linearContainer);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
