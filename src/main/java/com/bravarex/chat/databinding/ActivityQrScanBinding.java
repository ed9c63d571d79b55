/*
 * Gives typed access to the views of the QR-scan layout: a frame root holding a title bar, a torch
 * icon, a camera surface and a viewfinder overlay. Both inflate and bind end in one lookup that
 * must find all four children, in a fixed order, before an instance is built, and each field is
 * final and set once.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;
import com.king.zxing.ViewfinderView;

/**
 * The {@link androidx.viewbinding.ViewBinding} class for {@code activity_qr_scan.xml}.
 */
public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  public ActivityQrScanBinding(@NonNull FrameLayout rootView, @NonNull CustomTitleBar ctbTitle,
      @NonNull ImageView ivTorch, @NonNull SurfaceView surfaceView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.ivTorch = ivTorch;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the new root comes back detached, so the caller
    // must add it to a window or container itself.
    return bind(inflater.inflate(R.layout.activity_qr_scan, null, false));
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast expects a FrameLayout as the layout's top element; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityQrScanBinding((FrameLayout) rootView, ctbTitle, ivTorch, surfaceView,
          viewfinderView);
    }
    // This is reached only through a break, so id is the lookup that returned null; if the torch
    // icon is absent, id is still R.id.ivTorch and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
