/*
 * Binds the chat media screen. `inflate` builds `R.layout.fragment_chat_media` with no parent, and
 * `bind` finds the media `RecyclerView` and then the `SmartRefreshLayout`. A missing view stops
 * the search and throws a `NullPointerException` naming its resource. When both are found, the
 * root is cast to `LinearLayout` and all three are stored.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChatMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatMediaList;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  public FragmentChatMediaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatMediaList, @NonNull SmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.chatMediaList = chatMediaList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_chat_media, null, false));
  }

  @NonNull
  public static FragmentChatMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. If it fails, the refresh layout is never searched and the message names
      // `rv_chat_media`.
      id = R.id.rv_chat_media;
      RecyclerView chatMediaList = ViewBindings.findChildViewById(rootView, id);
      if (chatMediaList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a layout with a non-`LinearLayout` root fails
      // here with `ClassCastException`, not with the missing-view message.
      return new FragmentChatMediaBinding((LinearLayout) rootView, chatMediaList, swipeLayout);
    }
    // `id` still holds the last id tried, so this names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
