/*
 * Gives typed access to the activity_forward_list layout: a RelativeLayout root holding a title
 * bar, a plain View, a RecyclerView and a date TextView. inflate builds the tree and hands it to
 * bind, which looks up each child by id in alphabetical order of id name. bind either builds the
 * holder or throws for the first id it cannot find.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityForwardListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final View emptyShare;

  @NonNull
  public final RecyclerView rvForward;

  @NonNull
  public final TextView tvDate;

  public ActivityForwardListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull View emptyShare, @NonNull RecyclerView rvForward,
      @NonNull TextView tvDate) {
    // Each field is final and set only here, so the holder points at the same views for as long as
    // it lives.
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.emptyShare = emptyShare;
    this.rvForward = rvForward;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached, so the caller must attach
    // getRoot to a window or parent itself.
    return bind(inflater.inflate(R.layout.activity_forward_list, null, false));
  }

  @NonNull
  public static ActivityForwardListBinding bind(@NonNull View rootView) {
    // On the first missing child view, falls through to report its resource name.
    int id;
    missingId: {
      id = R.id.ctb_title;
      // findChildViewById returns null only when no descendant carries the id; a match of another
      // class throws ClassCastException here instead.
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.empty_share;
      View emptyShare = ViewBindings.findChildViewById(rootView, id);
      if (emptyShare == null) {
        break missingId;
      }

      id = R.id.rv_forward;
      RecyclerView rvForward = ViewBindings.findChildViewById(rootView, id);
      if (rvForward == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a RelativeLayout, even after all four
      // children were found.
      return new ActivityForwardListBinding((RelativeLayout) rootView, ctbTitle, emptyShare,
          rvForward, tvDate);
    }
    // id still holds the value that failed, so a layout lacking only tv_date yields a resource
    // name ending in :id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
