/*
 * Wraps the chat search layout: a RelativeLayout root holding the search input, its surrounding
 * LinearLayout and the cancel text. inflate creates the tree without a parent and passes it to
 * bind. bind looks up each child by ID and builds the binding only when all three are found.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.R;

/**
 * 聊天界面搜索view.
 */
public final class ChatSearchViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * 聊天界面输入框.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * 聊天界面搜索布局.
   */
  @NonNull
  public final LinearLayout searchLayout;

  /**
   * 聊天界面搜索取消.
   */
  @NonNull
  public final TextView cancelText;

  public ChatSearchViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
      @NonNull LinearLayout searchLayout, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached, so the caller must add
    // getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.chat_search_view, null, false));
  }

  @NonNull
  public static ChatSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // For example, if et_search is found but ll_search is not, the exception names ll_search and
    // tv_cancel is never searched.
    missingId: {
      id = R.id.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      return new ChatSearchViewBinding((RelativeLayout) rootView, searchInput, searchLayout,
          cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
