/*
 * Binds the picture_item_camera layout, a SquareRelativeLayout root holding one TextView. inflate
 * builds the layout detached and passes it to bind, which returns the binding only if tvCamera is
 * found and otherwise throws.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class PictureItemCameraBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  public PictureItemCameraBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull TextView tvCamera) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any ViewGroup.
    return bind(inflater.inflate(R.layout.picture_item_camera, null, false));
  }

  @NonNull
  public static PictureItemCameraBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw.
    missingId: {
      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SquareRelativeLayout.
      return new PictureItemCameraBinding((SquareRelativeLayout) rootView, tvCamera);
    }
    // tvCamera is the only lookup, so id is always R.id.tvCamera when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
