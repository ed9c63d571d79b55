/*
 * Binds the listitem_explore_grid tree: a LinearLayout root that must contain a RoundedImageView
 * under iv_explore_grid and a TextView under tv_explore_grid_title. inflate creates the tree
 * detached, and bind checks both ids in that order, throwing at the first one absent.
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

public final class ListitemExploreGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListitemExploreGridBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivExploreGrid, @NonNull TextView tvExploreGridTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExploreGridBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.listitem_explore_grid, null, false));
  }

  @NonNull
  public static ListitemExploreGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The slide list item uses these same two ids, so a missing-view message names the id but
      // not which of the two layouts was being bound.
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

      // The cast requires the bound view's root to be a LinearLayout.
      return new ListitemExploreGridBinding((LinearLayout) rootView, ivExploreGrid,
          tvExploreGridTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
