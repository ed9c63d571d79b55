/*
 * Binds the picture_new_title_bar layout, a RelativeLayout title bar with back and arrow icons,
 * title and right-hand text, an album row and a click mask. inflate builds it detached and passes
 * it to bind. bind looks up six children in order and returns the binding once every one is found,
 * or throws naming the first absent id. rootLayout is the root itself, cast rather than searched.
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

public final class PictureNewTitleBarBinding implements ViewBinding {
  /**
   * The root passed to bind; the binding keeps this view and no child views.
   */
  @NonNull
  public final RelativeLayout rootView;

  public PictureNewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView pictureLeftBack, @NonNull TextView pictureRight,
      @NonNull TextView pictureTitle, @NonNull RelativeLayout rlAlbum,
      @NonNull RelativeLayout rootLayout, @NonNull View viewClickMask) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureNewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params declared on the root are not applied until the
    // caller adds it to a parent.
    return bind(inflater.inflate(R.layout.picture_new_title_bar, null, false));
  }

  @NonNull
  public static PictureNewTitleBarBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends up in the exception below.
    int id;
    // A break jumps past the return to the throw; id keeps the id of the failed lookup, and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pictureLeftBack;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.picture_right;
      TextView pictureRight = ViewBindings.findChildViewById(rootView, id);
      if (pictureRight == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root view comes from a cast instead
      // of a lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.viewClickMask;
      View viewClickMask = ViewBindings.findChildViewById(rootView, id);
      if (viewClickMask == null) {
        break missingId;
      }

      return new PictureNewTitleBarBinding((RelativeLayout) rootView, ivArrow, pictureLeftBack,
          pictureRight, pictureTitle, rlAlbum, rootLayout, viewClickMask);
    }
    // For example, if rlAlbum is absent the message ends in package:id/rlAlbum, and viewClickMask
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
