/*
 * Wraps the picture_custom_camera layout once bind has confirmed that its single CustomCameraView
 * child exists under the RelativeLayout root. inflate creates that layout detached from any parent
 * and passes it on to bind.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;
import com.luck.picture.lib.camera.CustomCameraView;

public final class PictureCustomCameraBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PictureCustomCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCameraView cameraView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root, because it is inflated with no parent.
    return bind(inflater.inflate(R.layout.picture_custom_camera, null, false));
  }

  @NonNull
  public static PictureCustomCameraBinding bind(@NonNull View rootView) {
    // Leaves the block if the child view is missing; id then names the view to report.
    int id;
    missingId: {
      // With just one lookup, every missing-view failure names cameraView, as a message ending in
      // :id/cameraView.
      id = R.id.cameraView;
      CustomCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root of another type that lacks cameraView reports the
      // missing id rather than a ClassCastException.
      return new PictureCustomCameraBinding((RelativeLayout) rootView, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
