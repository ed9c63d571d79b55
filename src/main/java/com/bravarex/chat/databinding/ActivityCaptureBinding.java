/*
 * Binds the activity_capture layout, a FrameLayout root with one JCameraView child. inflate builds
 * it with no parent, and bind fails with NullPointerException naming camera_view if that child is
 * absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cjt2325.cameralibrary.JCameraView;
import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JCameraView cameraView;

  public ActivityCaptureBinding(@NonNull FrameLayout rootView, @NonNull JCameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_capture, null, false));
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the id reported after the block can only be camera_view.
    missingId: {
      id = R.id.camera_view;
      JCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ActivityCaptureBinding((FrameLayout) rootView, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
