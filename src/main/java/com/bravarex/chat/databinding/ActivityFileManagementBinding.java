/*
 * Binds the file management layout: a RelativeLayout root holding a title bar, the rows ll_delete,
 * ll_download and ll_select_options, a SlidingTabLayout and a ViewPager. bind looks up seven child
 * IDs in order and throws naming the first absent one; if all are found, it casts the root and
 * builds the binding. inflate creates the layout detached first.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityFileManagementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llSelectOptions;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vpFile;

  /**
   * Each field is assigned directly from its argument, so the binding holds the same view objects
   * that bind found.
   */
  public ActivityFileManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llSelectOptions, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager vpFile) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.llSelectOptions = llSelectOptions;
    this.tabLayout = tabLayout;
    this.vpFile = vpFile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent with attachToRoot false gives an unattached RelativeLayout
    // hierarchy for the caller to attach.
    return bind(inflater.inflate(R.layout.activity_file_management, null, false));
  }

  @NonNull
  public static ActivityFileManagementBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id set. In a layout missing only vp_file, all
    // six earlier lookups run before the break.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_select_options;
      LinearLayout llSelectOptions = ViewBindings.findChildViewById(rootView, id);
      if (llSelectOptions == null) {
        break missingId;
      }

      // This ID is the camel-case tabLayout, unlike the snake_case IDs around it, so any error for
      // it ends in ":id/tabLayout".
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_file;
      // As with every typed lookup, a view under vp_file that is not a ViewPager fails the
      // implicit cast with ClassCastException instead of being reported as a missing ID.
      ViewPager vpFile = ViewBindings.findChildViewById(rootView, id);
      if (vpFile == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout throws only once every
      // child lookup has passed.
      return new ActivityFileManagementBinding((RelativeLayout) rootView, ctbTitle, ivDelete,
          llDelete, llDownload, llSelectOptions, tabLayout, vpFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
