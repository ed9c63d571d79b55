/*
 * Binds the empty friends list layout: inflate expands it without a parent, and bind confirms that
 * its one required text view exists before wrapping the LinearLayout root.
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

public final class LayoutEmptyFriendsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyFriendsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInviteFriends) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_friends_list, null, false));
  }

  /**
   * Fails with NullPointerException naming tv_invite_friends when that child is absent, and with
   * ClassCastException when the root is not a LinearLayout.
   */
  @NonNull
  public static LayoutEmptyFriendsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id_2.tv_invite_friends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      // Reached only after the lookup found the view, so tvInviteFriends is non-null here.
      return new LayoutEmptyFriendsListBinding((LinearLayout) rootView, tvInviteFriends);
    }
    // With a single lookup, id here is always tv_invite_friends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
