/*
 * Binds the activity_edit_avatar layout, whose FrameLayout root holds a title bar and a PhotoView
 * for the image. bind needs both ctb_title and pv_image, checked in that order, and reports the
 * first missing one by resource name in a NullPointerException. inflate inflates the layout
 * detached and delegates to bind.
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

public final class ActivityEditAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final PhotoView pvImage;

  public ActivityEditAvatarBinding(@NonNull FrameLayout rootView,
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
  public static ActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and not attached, so the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_edit_avatar, null, false));
  }

  @NonNull
  public static ActivityEditAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if ctb_title is
    // absent, pv_image is never looked up.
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

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityEditAvatarBinding((FrameLayout) rootView, titleBar, pvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
