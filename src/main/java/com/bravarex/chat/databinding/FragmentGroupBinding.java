/*
 * Binds the fragment_group layout, whose LinearLayout root holds a RecyclerView and a ViewPager2,
 * so callers hold both without repeated lookups. bind checks rv_server first and vp_group second,
 * and throws on the first one absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvServer;

  /**
   * A ViewPager2 from the AndroidX viewpager2 package, unlike the older ViewPager in
   * FragmentContactBinding; the two take different adapter types.
   */
  @NonNull
  public final ViewPager2 vpGroup;

  public FragmentGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvServer,
      @NonNull ViewPager2 vpGroup) {
    this.rootView = rootView;
    this.rvServer = rvServer;
    this.vpGroup = vpGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_group, null, false));
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_server;
      RecyclerView rvServer = ViewBindings.findChildViewById(rootView, id);
      if (rvServer == null) {
        break missingId;
      }

      id = R.id.vp_group;
      ViewPager2 vpGroup = ViewBindings.findChildViewById(rootView, id);
      if (vpGroup == null) {
        break missingId;
      }

      return new FragmentGroupBinding((LinearLayout) rootView, rvServer, vpGroup);
    }
    // Reached only through a break: if rv_server is found but vp_group is null, id is left at
    // R.id.vp_group, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
