/*
 * Binds the listitem_explore_category tree, a ConstraintLayout root with two required
 * AppCompatTextViews, tv_explore_item_all and tv_explore_item_title. inflate builds the tree
 * detached and hands it to bind. bind checks both children in that order before wrapping the root;
 * a missing child ends binding with a NullPointerException naming its id.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class ListitemExploreCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ListitemExploreCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvExploreItemAll,
      @NonNull AppCompatTextView tvExploreItemTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExploreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height from the XML are not turned into
    // LayoutParams during inflation.
    return bind(inflater.inflate(R.layout.listitem_explore_category, null, false));
  }

  @NonNull
  public static ListitemExploreCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_explore_item_all;
      AppCompatTextView tvExploreItemAll = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreItemAll == null) {
        break missingId;
      }

      id = R.id.tv_explore_item_title;
      AppCompatTextView tvExploreItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreItemTitle == null) {
        break missingId;
      }

      // A ClassCastException here means the view passed in is not a ConstraintLayout.
      return new ListitemExploreCategoryBinding((ConstraintLayout) rootView, tvExploreItemAll,
          tvExploreItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
