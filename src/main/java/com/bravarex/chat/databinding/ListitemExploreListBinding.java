/*
 * Binds the listitem_explore_list tree, a FrameLayout root with a RoundedImageView and two
 * AppCompatTextViews. inflate creates the tree detached, and bind checks iv_explore_vertical,
 * tv_explore_vertical_des and tv_explore_vertical_title in that order. The first absent one ends
 * binding with a NullPointerException naming it; otherwise all three are stored in public final
 * fields next to the root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListitemExploreListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under iv_explore_vertical; the field name does not follow the id.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatTextView tvExploreVerticalDes;

  @NonNull
  public final AppCompatTextView tvExploreVerticalTitle;

  public ListitemExploreListBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView image, @NonNull AppCompatTextView tvExploreVerticalDes,
      @NonNull AppCompatTextView tvExploreVerticalTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvExploreVerticalDes = tvExploreVerticalDes;
    this.tvExploreVerticalTitle = tvExploreVerticalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExploreListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.listitem_explore_list, null, false));
  }

  @NonNull
  public static ListitemExploreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_explore_vertical;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_explore_vertical_des;
      AppCompatTextView tvExploreVerticalDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreVerticalDes == null) {
        break missingId;
      }

      id = R.id.tv_explore_vertical_title;
      AppCompatTextView tvExploreVerticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreVerticalTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups pass, so a wrong root type
      // shows up as ClassCastException rather than as the missing-view error.
      return new ListitemExploreListBinding((FrameLayout) rootView, image, tvExploreVerticalDes,
          tvExploreVerticalTitle);
    }
    // getResourceName gives the full name, package included, of whichever of the three ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
