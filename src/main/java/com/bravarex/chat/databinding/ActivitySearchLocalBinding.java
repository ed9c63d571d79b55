/*
 * Gives typed access to a local-search layout: a linear-layout root holding a frame container and
 * a search bar. bind requires both children and checks the container first, while the instance
 * keeps only the root and the search bar.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatSearchView;

/**
 * The {@link androidx.viewbinding.ViewBinding} class for {@code activity_search_local.xml}.
 */
public final class ActivitySearchLocalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatSearchView searchView;

  /**
   * The search bar is stored under the field name searchView although its id and parameter are
   * sv_search; the frame container is accepted but not kept.
   */
  public ActivitySearchLocalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ChatSearchView svSearch) {
    this.rootView = rootView;
    this.searchView = svSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_local, null, false));
  }

  @NonNull
  public static ActivitySearchLocalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.sv_search;
      ChatSearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; the root must also be a LinearLayout, or
      // the cast throws.
      return new ActivitySearchLocalBinding((LinearLayout) rootView, flContainer, svSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
