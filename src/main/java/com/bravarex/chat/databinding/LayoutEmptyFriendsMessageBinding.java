/*
 * Binds the empty friends message layout, a LinearLayout root with a required tv_start_chat text
 * view. inflate creates the tree without a parent and passes it to bind. bind throws if that view
 * is absent, so startChatText is non-null on any instance bind returns.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class LayoutEmptyFriendsMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView startChatText;

  public LayoutEmptyFriendsMessageBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView startChatText) {
    this.rootLayout = rootLayout;
    this.startChatText = startChatText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutEmptyFriendsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_friends_message, null, false));
  }

  @NonNull
  public static LayoutEmptyFriendsMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_start_chat is not found, the break keeps this ID in id for the message below.
      id = R.id.tv_start_chat;
      TextView startChatText = ViewBindings.findChildViewById(rootView, id);
      if (startChatText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new LayoutEmptyFriendsMessageBinding((LinearLayout) rootView, startChatText);
    }
    // This is reached only after a failed lookup; the full resource name of the missing ID is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
