/*
 * Wraps the picture_image_preview layout, whose FrameLayout root holds a play icon, a large-image
 * view and a zoomable photo view. inflate builds the tree with no parent and passes it to bind.
 * bind checks the three children in a fixed order. It then either returns a binding holding the
 * root, or throws naming the first child it could not find. getRoot hands back that stored root.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class PictureImagePreviewBinding implements ViewBinding {
  /**
   * The root given to bind, cast to FrameLayout; it is the only view this class stores.
   */
  @NonNull
  public final FrameLayout rootView;

  public PictureImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
      @NonNull SubsamplingScaleImageView longImg, @NonNull PhotoView previewImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached, so
    // attaching it is left to the caller.
    return bind(inflater.inflate(R.layout.picture_image_preview, null, false));
  }

  @NonNull
  public static PictureImagePreviewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends up in the exception below.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.longImg;
      SubsamplingScaleImageView longImg = ViewBindings.findChildViewById(rootView, id);
      if (longImg == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new PictureImagePreviewBinding((FrameLayout) rootView, ivPlay, longImg, previewImage);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a missing
    // longImg reads as "Missing required view with ID: package:id/longImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
