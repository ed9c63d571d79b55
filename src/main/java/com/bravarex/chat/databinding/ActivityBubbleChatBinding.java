/*
 * Binds the activity_bubble_chat layout, whose RelativeLayout root holds a title bar, an
 * empty_share view, a bottom FrameLayout, a ChatInputView, an inner RelativeLayout and a message
 * RecyclerView. inflate creates the tree detached, and bind checks that all six children exist
 * before building the binding. The rootView field and getRoot give access to the tree.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.widget.ChatInputView;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityBubbleChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityBubbleChatBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull View emptyShare,
      @NonNull FrameLayout flBottom, @NonNull ChatInputView inputView,
      @NonNull RelativeLayout rlClContainer, @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBubbleChatBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_bubble_chat, null, false));
  }

  @NonNull
  public static ActivityBubbleChatBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order, and the first that returns null ends the block with id set to
    // that view's id; a layout without input_view and rv_message reports input_view.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      // empty_share is looked up as a plain View, so any view type with that id satisfies the
      // check.
      id = R.id.empty_share;
      View emptyShare = ViewBindings.findChildViewById(rootView, id);
      if (emptyShare == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.input_view;
      ChatInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The variable is named rlClContainer but holds the view with id rl_container; the id, not
      // the name, decides what is found.
      id = R.id.rl_container;
      RelativeLayout rlClContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlClContainer == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityBubbleChatBinding((RelativeLayout) rootView, ctbTitle, emptyShare, flBottom,
          inputView, rlClContainer, rvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
