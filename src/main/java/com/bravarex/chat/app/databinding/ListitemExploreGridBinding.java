/*
 * Binds the explore grid list item. inflate expands it without a parent, and bind finds the
 * RoundedImageView and then the title text view, stopping at the first absent one. On success it
 * wraps the LinearLayout root.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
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

  /**
   * rootView must be this item's LinearLayout root, or the final cast throws ClassCastException.
   * An absent child throws NullPointerException naming it.
   */
  @NonNull
  public static ListitemExploreGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The image is checked first, so if both children are missing the error names
      // iv_explore_grid.
      id = R.id_2.iv_explore_grid;
      RoundedImageView ivExploreGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivExploreGrid == null) {
        break missingId;
      }

      id = R.id_2.tv_explore_grid_title;
      TextView tvExploreGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreGridTitle == null) {
        break missingId;
      }

      // Reached only when both the image and the title were found.
      return new ListitemExploreGridBinding((LinearLayout) rootView, ivExploreGrid,
          tvExploreGridTitle);
    }
    // id is the id whose lookup failed, either iv_explore_grid or tv_explore_grid_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
