/*
 * Gives typed access to a scoped local-search layout: a linear-layout root with a frame container,
 * a back icon and a search bar. bind finds the three children in that order and throws on the
 * first absent one. The built instance exposes the back icon and the search bar but not the
 * container.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatSearchView;

/**
 * The {@link androidx.viewbinding.ViewBinding} class for {@code activity_search_local_scoped.xml}.
 */
public final class ActivitySearchLocalScopedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ChatSearchView svSearch;

  /**
   * bind verifies the container argument, but no field is assigned from it.
   */
  public ActivitySearchLocalScopedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull ChatSearchView svSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.svSearch = svSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocalScopedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_local_scoped, null, false));
  }

  @NonNull
  public static ActivitySearchLocalScopedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is checked first, so a layout missing every child reports fl_container in
      // its error.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sv_search;
      ChatSearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      return new ActivitySearchLocalScopedBinding((LinearLayout) rootView, flContainer, ivBack,
          svSearch);
    }
    // getResourceName turns the failed id into its full package:type/name form for the exception
    // message, naming exactly one view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
