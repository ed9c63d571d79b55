/*
 * Binds the layout_select_member_oa tree, a ConstraintLayout root with one required child,
 * iv_oa_avatar. inflate builds the tree detached, and bind checks for that child before wrapping
 * the root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class LayoutSelectMemberOaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutSelectMemberOaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOaAvatar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMemberOaBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_select_member_oa, null, false));
  }

  @NonNull
  public static LayoutSelectMemberOaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself, so an iv_oa_avatar id set on the root does not satisfy this check.
      id = R.id.iv_oa_avatar;
      ImageView ivOaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOaAvatar == null) {
        break missingId;
      }

      return new LayoutSelectMemberOaBinding((ConstraintLayout) rootView, ivOaAvatar);
    }
    // With a single lookup, id here is always R.id.iv_oa_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
