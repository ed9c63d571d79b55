/*
 * Binds a screen pairing a title bar with a FragmentContainerView inside a LinearLayout root. bind
 * requires both views and throws a NullPointerException naming the first missing id; inflate
 * builds the layout detached before delegating to bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityChooseServerGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final FragmentContainerView fcvContainer;

  public ActivityChooseServerGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull FragmentContainerView fcvContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.fcvContainer = fcvContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseServerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_choose_server_group, null, false));
  }

  @NonNull
  public static ActivityChooseServerGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same ctb_title id as the choose-server screen; each binding searches only its own
      // root, so the shared id does not clash.
      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the RelativeLayout roots of the other
      // screens, or this cast fails.
      return new ActivityChooseServerGroupBinding((LinearLayout) rootView, titleBar,
          fcvContainer);
    }
    // Reached only after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
