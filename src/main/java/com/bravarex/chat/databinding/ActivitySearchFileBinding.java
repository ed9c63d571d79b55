/*
 * Gives typed access to the views of the file-search layout: a linear-layout root with an included
 * empty-state block, a result list, a search bar and a refreshable container. bind finds the
 * empty-state child as a plain view and wraps it in its own binding, so the llEmpty field exposes
 * that nested binding rather than a view. The other three children are stored as found, and any
 * missing one stops bind with an exception.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.databinding.LayoutSearchEmptyBinding;
import com.bravarex.chat.biz.widget.ChatSearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The {@link androidx.viewbinding.ViewBinding} class for {@code activity_search_file.xml}.
 */
public final class ActivitySearchFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutSearchEmptyBinding llEmpty;

  @NonNull
  public final RecyclerView rvSearchFile;

  @NonNull
  public final ChatSearchView svSearch;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  public ActivitySearchFileBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchEmptyBinding llEmpty, @NonNull RecyclerView rvSearchFile,
      @NonNull ChatSearchView svSearch, @NonNull SmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvSearchFile = rvSearchFile;
    this.svSearch = svSearch;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_file, null, false));
  }

  @NonNull
  public static ActivitySearchFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_empty;
      // This is looked up as a plain View because it stands for an included layout; the nested
      // binding below handles its contents.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is created first and is
      // simply discarded if a later lookup then fails.
      LayoutSearchEmptyBinding binding_llEmpty = LayoutSearchEmptyBinding.bind(llEmpty);

      id = R.id.rv_search_file;
      RecyclerView rvSearchFile = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchFile == null) {
        break missingId;
      }

      id = R.id.sv_search;
      ChatSearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the arguments follow the
      // constructor's parameter order.
      return new ActivitySearchFileBinding((LinearLayout) rootView, binding_llEmpty, rvSearchFile,
          svSearch, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
