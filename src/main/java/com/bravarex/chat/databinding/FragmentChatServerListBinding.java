/*
 * Binds the chat server list screen, whose root is itself a `SwipeRefreshLayout`. `bind` casts the
 * root once for `swipeLayout` and once for `rootView`, so both fields hold the same object. It
 * then looks up only the server group `RecyclerView`. If that view is absent, it throws a
 * `NullPointerException` naming its resource.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class FragmentChatServerListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView svGroup;

  public FragmentChatServerListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull RecyclerView svGroup) {
    this.rootView = rootView;
    // Same object as `rootView`, so refresh state set through either field affects one widget.
    this.swipeLayout = swipeLayout;
    this.svGroup = svGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_chat_server_list, null, false));
  }

  @NonNull
  public static FragmentChatServerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is also the refresh layout.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      // This cast runs before `id` is assigned, so a root of another type throws
      // `ClassCastException` here. The only path to the throw below is a missing
      // `rv_server_group`.
      id = R.id.rv_server_group;
      RecyclerView svGroup = ViewBindings.findChildViewById(rootView, id);
      if (svGroup == null) {
        break missingId;
      }

      return new FragmentChatServerListBinding((SwipeRefreshLayout) rootView, swipeLayout,
          svGroup);
    }
    // `id` can only be `rv_server_group` at this point, since it is the single lookup in the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
