/*
 * Binds the listitem_explore_slide tree, a LinearLayout root that must hold a RoundedImageView
 * under iv_explore_grid and a TextView under tv_explore_grid_title. inflate builds it with no
 * parent. bind checks both ids in order, throws at the first one absent, and otherwise wraps the
 * root.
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
import com.bravarex.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListitemExploreSlideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListitemExploreSlideBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivExploreGrid, @NonNull TextView tvExploreGridTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExploreSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.listitem_explore_slide, null, false));
  }

  @NonNull
  public static ListitemExploreSlideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // These ids match the grid list item's, so the same R constants serve both bindings; only
      // the inflated layout differs.
      id = R.id.iv_explore_grid;
      RoundedImageView ivExploreGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivExploreGrid == null) {
        break missingId;
      }

      id = R.id.tv_explore_grid_title;
      TextView tvExploreGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreGridTitle == null) {
        break missingId;
      }

      return new ListitemExploreSlideBinding((LinearLayout) rootView, ivExploreGrid,
          tvExploreGridTitle);
    }
    // If iv_explore_grid is missing, the title lookup never runs and only iv_explore_grid is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
