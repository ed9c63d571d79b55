/*
 * Checks that an existing camera view tree contains its six required children and wraps the root
 * as given: a CameraX PreviewView, a CaptureLayout, two ImageViews, a PhotoView and a TextureView.
 * Unlike the other bindings here, it keeps the root as a plain View with no cast. It offers no
 * inflate method, so callers pass an already inflated tree to bind.
 */
package com.bravarex.chat.core.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.luck.picture.lib.camera.view.CaptureLayout;
import com.luck.picture.lib.photoview.PhotoView;

public final class PictureCameraViewBinding implements ViewBinding {
  /**
   * Typed as a plain View, so any root class is accepted as long as the children are found beneath
   * it.
   */
  @NonNull
  public final View rootView;

  /**
   * The previewView parameter receives bind's cameraPreviewView, and videoRlay receives the
   * TextureView found under R.id.video_play_preview.
   */
  public PictureCameraViewBinding(@NonNull View rootView, @NonNull PreviewView previewView,
      @NonNull CaptureLayout captureLayout, @NonNull ImageView imageFlash,
      @NonNull PhotoView imagePreview, @NonNull ImageView imageSwitch,
      @NonNull TextureView videoRlay) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureCameraViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names the view to report.
    int id;
    missingId: {
      // A root that is not a ViewGroup has no children to search, so findChildViewById returns
      // null and this first id is the one reported.
      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.capture_layout;
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.image_flash;
      ImageView imageFlash = ViewBindings.findChildViewById(rootView, id);
      if (imageFlash == null) {
        break missingId;
      }

      id = R.id.image_preview;
      PhotoView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.video_play_preview;
      TextureView videoRlay = ViewBindings.findChildViewById(rootView, id);
      if (videoRlay == null) {
        break missingId;
      }

      // rootView is passed uncast, so the root's type never causes a ClassCastException here; each
      // child's type is still enforced at its assignment.
      return new PictureCameraViewBinding(rootView, cameraPreviewView, captureLayout, imageFlash,
          imagePreview, imageSwitch, videoRlay);
    }
    // For example, a tree that lacks only image_switch passes the first four checks, and the
    // message names image_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
