/*
 * Binds the explore list-item layout. inflate loads the layout without attaching it and passes the
 * result to bind. bind checks that the rounded image view and both text views exist under the
 * root, then builds the binding. getRoot returns that root LinearLayout.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListitemExploreVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListitemExploreVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivExploreVertical, @NonNull AppCompatTextView tvExploreVerticalDes,
      @NonNull AppCompatTextView tvExploreVerticalTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExploreVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.listitem_explore_vertical, null, false));
  }

  @NonNull
  public static ListitemExploreVerticalBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the order shown, so if the description and the title are both absent, the
    // exception names tv_explore_vertical_des, the first one reached.
    missingId: {
      id = R.id.iv_explore_vertical;
      RoundedImageView ivExploreVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivExploreVertical == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException instead of the missing-view exception.
      return new ListitemExploreVerticalBinding((LinearLayout) rootView, ivExploreVertical,
          tvExploreVerticalDes, tvExploreVerticalTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
