/*
 * Binds the server-choice screen: a title bar, a sliding tab strip and a ViewPager under a
 * RelativeLayout root. bind requires all three and throws a NullPointerException naming the first
 * id it cannot find; inflate builds the layout unattached and delegates to bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityChooseServerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the id ctb_title rather than an id matching the field name, so search for
   * ctb_title when tracing this view in the layout.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vpServer;

  public ActivityChooseServerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager vpServer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.vpServer = vpServer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseServerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_choose_server, null, false));
  }

  @NonNull
  public static ActivityChooseServerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is title bar, tab layout, pager; a missing earlier view hides any later
      // missing one from the message.
      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityChooseServerBinding((RelativeLayout) rootView, titleBar, tabLayout,
          vpServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
