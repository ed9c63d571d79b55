/*
 * Binds the empty friends message layout: inflate expands it without a parent, and bind checks
 * that the start-chat text view exists before wrapping the LinearLayout root.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class LayoutEmptyFriendsMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyFriendsMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStartChat) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFriendsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_friends_message, null, false));
  }

  /**
   * Fails with NullPointerException naming tv_start_chat when that child is absent, and with
   * ClassCastException when the root is not a LinearLayout.
   */
  @NonNull
  public static LayoutEmptyFriendsMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id_2.tv_start_chat;
      TextView tvStartChat = ViewBindings.findChildViewById(rootView, id);
      if (tvStartChat == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so tvStartChat is non-null.
      return new LayoutEmptyFriendsMessageBinding((LinearLayout) rootView, tvStartChat);
    }
    // With a single lookup, id here is always tv_start_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
