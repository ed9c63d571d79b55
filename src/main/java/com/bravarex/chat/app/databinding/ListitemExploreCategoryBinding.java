/*
 * Binds the explore category list item. inflate expands it without a parent, and bind finds the
 * "all" text view and then the title text view, stopping at the first absent one. On success it
 * wraps the ConstraintLayout root.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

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
    return bind(inflater.inflate(R.layout.listitem_explore_category, null, false));
  }

  /**
   * rootView must be this item's ConstraintLayout root, or the final cast throws
   * ClassCastException. Missing children throw NullPointerException instead.
   */
  @NonNull
  public static ListitemExploreCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // This child is checked first, so if both text views are absent the error names
      // tv_explore_item_all.
      id = R.id_2.tv_explore_item_all;
      AppCompatTextView tvExploreItemAll = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreItemAll == null) {
        break missingId;
      }

      id = R.id_2.tv_explore_item_title;
      AppCompatTextView tvExploreItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreItemTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ListitemExploreCategoryBinding((ConstraintLayout) rootView, tvExploreItemAll,
          tvExploreItemTitle);
    }
    // id is whichever of the two ids failed, resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
