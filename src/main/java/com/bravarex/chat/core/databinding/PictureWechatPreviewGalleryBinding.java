/*
 * Binds the picture_wechat_preview_gallery layout, a RelativeLayout item holding editor, image and
 * play icons plus a border view. inflate builds it detached and passes it to bind. bind checks the
 * four children in order, returning a binding of the root when all exist and otherwise throwing
 * with the first missing id.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;

public final class PictureWechatPreviewGalleryBinding implements ViewBinding {
  /**
   * The RelativeLayout root; the binding keeps no child views.
   */
  @NonNull
  public final RelativeLayout rootView;

  public PictureWechatPreviewGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditor, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull View viewBorder) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureWechatPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller places the item.
    return bind(inflater.inflate(R.layout.picture_wechat_preview_gallery, null, false));
  }

  @NonNull
  public static PictureWechatPreviewGalleryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends up in the exception below.
    int id;
    // A break jumps to the throw with id at the failed lookup; a missing ivImage, for example, is
    // reported before ivPlay and viewBorder are searched.
    missingId: {
      id = R.id.ivEditor;
      ImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivEditor == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PictureWechatPreviewGalleryBinding((RelativeLayout) rootView, ivEditor, ivImage,
          ivPlay, viewBorder);
    }
    // Converts id to a package:id/name string such as package:id/ivEditor for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
