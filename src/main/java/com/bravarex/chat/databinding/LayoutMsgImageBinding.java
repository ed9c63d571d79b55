/*
 * Binds the layout_msg_image tree, a RelativeLayout root around one RoundRectImageView, to typed
 * fields. inflate builds the tree and passes it to bind, which looks up iv_image and throws if it
 * is absent. The returned binding exposes the root through getRoot and the image view as a field.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.RoundRectImageView;

public final class LayoutMsgImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView imageView;

  public LayoutMsgImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView imageView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for its layout parameters. The inflater does not attach here, so
    // attaching happens at most once, through the addView below.
    View root = inflater.inflate(R.layout.layout_msg_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_image;
      RoundRectImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootLayout is the root cast to RelativeLayout, not a looked-up child, so iv_image is the
      // only id that can trigger the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new LayoutMsgImageBinding((RelativeLayout) rootView, imageView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
