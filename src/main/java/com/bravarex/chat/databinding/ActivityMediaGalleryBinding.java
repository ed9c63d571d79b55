/*
 * Binds the activity_media_gallery layout, whose only required child is the PhotoViewPager under
 * vp_image. inflate creates the tree unattached, and bind either returns the binding or throws a
 * NullPointerException naming vp_image when it is absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.PhotoViewPager;

public final class ActivityMediaGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PhotoViewPager vpImage;

  public ActivityMediaGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoViewPager vpImage) {
    this.rootView = rootView;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_media_gallery, null, false));
  }

  @NonNull
  public static ActivityMediaGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_image;
      // The result is cast on assignment, so a view under vp_image that is not a PhotoViewPager
      // fails with ClassCastException rather than the missing-ID error.
      PhotoViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMediaGalleryBinding((RelativeLayout) rootView, vpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
