/*
 * Binds the layout_search_empty layout, a RelativeLayout root with one ImageView, to a typed
 * holder. inflate() builds the tree with no parent and delegates to bind(), which requires the
 * single child by ID before building the holder.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;

public final class LayoutSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutSearchEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_search_empty, null, false));
  }

  @NonNull
  public static LayoutSearchEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, id names it for the exception below.
    int id;
    // With only one lookup, the break is taken only when iv_empty is absent, and the message then
    // names iv_empty. A view under that ID that is not an ImageView throws ClassCastException at
    // the assignment.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      return new LayoutSearchEmptyBinding((RelativeLayout) rootView, ivEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
