/*
 * Binds fragment_image_gallery, holding three ImageViews, a LinearLayout and a zoomable PhotoView
 * beneath a RelativeLayout root. inflate yields a detached root. bind resolves the five children
 * in declaration order, building the binding only when every lookup succeeds and otherwise
 * throwing with the first missing id's resource name.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentImageGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * PhotoView from the chrisbanes photoview library, an ImageView subclass that adds pinch zoom;
   * it is typed here so its zoom methods need no cast.
   */
  @NonNull
  public final PhotoView pvImage;

  public FragmentImageGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivForward, @NonNull ImageView ivGallery,
      @NonNull LinearLayout llOptions, @NonNull PhotoView pvImage) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivForward = ivForward;
    this.ivGallery = ivGallery;
    this.llOptions = llOptions;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller attaches the view.
    return bind(inflater.inflate(R.layout.fragment_image_gallery, null, false));
  }

  @NonNull
  public static FragmentImageGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      // Checked before pv_image, so if both are missing the message names ll_options.
      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.pv_image;
      PhotoView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all five lookups; a different root type fails here with
      // ClassCastException.
      return new FragmentImageGalleryBinding((RelativeLayout) rootView, ivDownload, ivForward,
          ivGallery, llOptions, pvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
