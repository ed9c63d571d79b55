/*
 * Binds the forward-dialog media layout: a RelativeLayout root holding a RoundRectImageView and a
 * state ImageView. inflate creates the tree without a parent and delegates to bind. bind requires
 * both children before constructing, so both fields are non-null on any instance bind returns.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.RoundRectImageView;

public final class LayoutDialogForwardMediaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  /**
   * Filled from R.id.iv_image, not from an ID matching this field's name.
   */
  @NonNull
  public final RoundRectImageView messageItemImage;

  /**
   * The parameters put the image before ivState, which is the reverse of the field declaration
   * order.
   */
  public LayoutDialogForwardMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView messageItemImage, @NonNull ImageView ivState) {
    this.rootView = rootView;
    this.messageItemImage = messageItemImage;
    this.ivState = ivState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogForwardMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_dialog_forward_media, null, false));
  }

  @NonNull
  public static LayoutDialogForwardMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_image is checked before iv_state, so if both are missing the message names iv_image.
      id = R.id.iv_image;
      RoundRectImageView messageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (messageItemImage == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new LayoutDialogForwardMediaBinding((RelativeLayout) rootView, messageItemImage,
          ivState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
