/*
 * Gives typed access to the activity_edit_group_avatar layout: a FrameLayout root, a title bar and
 * a PhotoView. It has the same shape as the avatar binding above but inflates a different layout
 * resource, so each binding follows only its own layout. bind checks ctb_title and then pv_image
 * and throws for the first one absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityEditGroupAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final PhotoView pvImage;

  public ActivityEditGroupAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull PhotoView pvImage) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent; the caller attaches getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_edit_group_avatar, null, false));
  }

  @NonNull
  public static ActivityEditGroupAvatarBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block bypasses the return, so reaching the lines after it always means
    // some lookup returned null.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.pv_image;
      PhotoView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or ClassCastException is thrown.
      return new ActivityEditGroupAvatarBinding((FrameLayout) rootView, titleBar, pvImage);
    }
    // The message names the view by resource name, for example ending in :id/pv_image when only
    // the PhotoView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
