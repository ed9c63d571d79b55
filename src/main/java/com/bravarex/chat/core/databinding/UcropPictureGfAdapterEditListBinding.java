/*
 * Binds the ucrop_picture_gf_adapter_edit_list item layout: a RelativeLayout root with iv_dot,
 * iv_photo and iv_video image views and a tv_gif label. inflate creates a tree with no parent, and
 * bind requires all four children before wrapping it, throwing NullPointerException with the
 * resource name of the first missing id.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;

public final class UcropPictureGfAdapterEditListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public UcropPictureGfAdapterEditListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDot, @NonNull ImageView ivPhoto, @NonNull ImageView ivVideo,
      @NonNull TextView tvGif) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropPictureGfAdapterEditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's layout_ attributes are not applied, and the returned
    // root has no container until the caller adds it to one.
    return bind(inflater.inflate(R.layout.ucrop_picture_gf_adapter_edit_list, null, false));
  }

  @NonNull
  public static UcropPictureGfAdapterEditListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_gif;
      TextView tvGif = ViewBindings.findChildViewById(rootView, id);
      if (tvGif == null) {
        break missingId;
      }

      return new UcropPictureGfAdapterEditListBinding((RelativeLayout) rootView, ivDot, ivPhoto,
          ivVideo, tvGif);
    }
    // getResourceName returns the package-qualified name, so for a missing tv_gif the message ends
    // with id/tv_gif rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
