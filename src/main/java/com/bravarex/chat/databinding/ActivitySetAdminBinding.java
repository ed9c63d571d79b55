/*
 * Gives typed access to the admin-setting layout's views: a ChatSearchView, a
 * FragmentContainerView, back and search icons and a title label. inflate builds the tree without
 * a parent and hands it to bind. bind resolves the five children in order and throws, naming the
 * first id it cannot find, so every field is set once bind returns.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatSearchView;

public final class ActivitySetAdminBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatSearchView chatSearch;

  /**
   * Only the container view is held here; the binding never adds or replaces a fragment inside it.
   */
  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvTitle;

  public ActivitySetAdminBinding(@NonNull LinearLayout rootView,
      @NonNull ChatSearchView chatSearch, @NonNull FragmentContainerView fcvContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatSearch = chatSearch;
    this.fcvContainer = fcvContainer;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_set_admin, null, false));
  }

  @NonNull
  public static ActivitySetAdminBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order chat_search, fcv_container, iv_back, iv_search, tv_title. If
    // iv_back is missing, the first two succeed and id is left at R.id.iv_back when control leaves
    // the block.
    missingId: {
      id = R.id.chat_search;
      ChatSearchView chatSearch = ViewBindings.findChildViewById(rootView, id);
      if (chatSearch == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySetAdminBinding((LinearLayout) rootView, chatSearch, fcvContainer, ivBack,
          ivSearch, tvTitle);
    }
    // Reached only through a break, with id naming the lookup that failed; getResourceName turns
    // it into the readable entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
