/*
 * Binds the explore dapp screen's title bar and RecyclerView under a LinearLayout root. inflate
 * creates the layout detached and delegates to bind. bind requires both child IDs and throws
 * naming the first one absent.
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
import com.bravarex.widget.CustomTitleBar;

public final class ActivityExploreDappBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final RecyclerView rcvExploreDapp;

  public ActivityExploreDappBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull RecyclerView rcvExploreDapp) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.rcvExploreDapp = rcvExploreDapp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreDappBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_explore_dapp, null, false));
  }

  @NonNull
  public static ActivityExploreDappBinding bind(@NonNull View rootView) {
    int id;
    // Only two views are checked, ctb_title first and then rcv_explore_dapp, so a layout lacking
    // both reports ctb_title.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.rcv_explore_dapp;
      RecyclerView rcvExploreDapp = ViewBindings.findChildViewById(rootView, id);
      if (rcvExploreDapp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new ActivityExploreDappBinding((LinearLayout) rootView, ctbTitle, rcvExploreDapp);
    }
    // The resource name gives the ID in readable package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
