/*
 * Exposes the server-management layout's title bar, sliding tab strip and view pager as typed
 * final fields built from one view tree. bind checks the three children in declaration order and
 * throws on the first one that is absent, so a returned instance never holds a null field.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityServerManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vpServer;

  public ActivityServerManagementBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager vpServer) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.tabLayout = tabLayout;
    this.vpServer = vpServer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so attaching getRoot() is left to the caller.
    return bind(inflater.inflate(R.layout.activity_server_management, null, false));
  }

  @NonNull
  public static ActivityServerManagementBinding bind(@NonNull View rootView) {
    int id;
    // If vp_server is missing, ctb_title and tabLayout resolve first, id is left at
    // R.id.vp_server, and the exception names that id.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_server;
      ViewPager vpServer = ViewBindings.findChildViewById(rootView, id);
      if (vpServer == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new ActivityServerManagementBinding((LinearLayout) rootView, ctbTitle, tabLayout, vpServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
