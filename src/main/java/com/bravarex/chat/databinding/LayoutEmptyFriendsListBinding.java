/*
 * Binds the empty friends list layout, a LinearLayout root with a required tv_invite_friends text
 * view. inflate creates the tree without a parent and calls bind. bind throws if that child is
 * absent, so inviteFriendsText is non-null on any instance bind returns.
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

public final class LayoutEmptyFriendsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView inviteFriendsText;

  public LayoutEmptyFriendsListBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView inviteFriendsText) {
    this.rootLayout = rootLayout;
    this.inviteFriendsText = inviteFriendsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutEmptyFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_friends_list, null, false));
  }

  @NonNull
  public static LayoutEmptyFriendsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that a break carries the missing ID to the exception below.
      id = R.id.tv_invite_friends;
      TextView inviteFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException after the child check passes.
      return new LayoutEmptyFriendsListBinding((LinearLayout) rootView, inviteFriendsText);
    }
    // getResourceName expands the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
