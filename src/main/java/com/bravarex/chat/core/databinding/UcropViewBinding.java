/*
 * Binds a crop view whose root may be any View type, requiring an image_view_crop
 * GestureCropImageView and a view_overlay OverlayView beneath it. Only bind is offered, so the
 * caller supplies a root that already exists, and no cast is applied to it.
 */
package com.bravarex.chat.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;

public final class UcropViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public UcropViewBinding(@NonNull View rootView, @NonNull GestureCropImageView cropImageView,
      @NonNull OverlayView overlayView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_crop;
      GestureCropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      OverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The root is passed as given, with no cast, so any View type is accepted here; a root
      // without these children has already failed at the first lookup.
      return new UcropViewBinding(rootView, cropImageView, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
