/*
 * Binds the chat file list screen. `inflate` builds `R.layout.fragment_chat_file` with no parent.
 * `bind` then finds the search bar, the `RecyclerView` and the `SmartRefreshLayout` by id in that
 * order, stopping at the first missing one with a `NullPointerException` that names it. Only when
 * all three are found is the `LinearLayout` root cast and wrapped.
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

public final class FragmentChatFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id `rv_chat_file`, so the field name and the layout id differ.
   */
  @NonNull
  public final RecyclerView chatFileList;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * The parameter order is root, `llSearch`, `chatFileList`, `swipeLayout`, which differs from the
   * field declaration order. `bind` passes the views in this parameter order.
   */
  public FragmentChatFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView chatFileList,
      @NonNull SmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.chatFileList = chatFileList;
    this.llSearch = llSearch;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_chat_file, null, false));
  }

  @NonNull
  public static FragmentChatFileBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before each lookup, so when a break occurs it still holds the id that failed,
    // and the message below names that view.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_chat_file;
      RecyclerView chatFileList = ViewBindings.findChildViewById(rootView, id);
      if (chatFileList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentChatFileBinding((LinearLayout) rootView, llSearch, chatFileList,
          swipeLayout);
    }
    // For example, a missing `swipeLayout` yields a message ending in `id/swipeLayout`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
