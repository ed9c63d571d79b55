/*
 * Binds the create-invite-group layout, whose root is a FrameLayout holding one fragment
 * container. bind returns an object only if fcv_container is found under the root, and otherwise
 * throws with that id's resource name.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class ActivityCreateInviteGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityCreateInviteGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fcvContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateInviteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_create_invite_group, null, false));
  }

  @NonNull
  public static ActivityCreateInviteGroupBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the label still gives the same shape as the other bind methods: a break
    // skips the return and goes to the error path. Because only fcv_container is checked, that is
    // the only id the message can name.
    missingId: {
      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      return new ActivityCreateInviteGroupBinding((FrameLayout) rootView, fcvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
