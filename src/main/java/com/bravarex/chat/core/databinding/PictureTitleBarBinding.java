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

/**
 * Binds the picture_title_bar layout, a RelativeLayout title bar with a check control and check
 * text, arrow and back icons, title and right-hand text, an album row and a click mask. inflate
 * builds it detached and hands it to bind. bind looks up eight children in order and returns a
 * binding of the root once all are found; otherwise it throws naming the first missing id. The
 * rootLayout argument is the root itself, obtained by a cast.
 */
public final class PictureTitleBarBinding implements ViewBinding {
  /**
   * The root passed to bind; the binding keeps this view and no child views.
   */
  @NonNull
  public final RelativeLayout rootView;

  public PictureTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull View btnCheck,
      @NonNull TextView check, @NonNull ImageView ivArrow, @NonNull ImageView pictureLeftBack,
      @NonNull TextView pictureRight, @NonNull TextView pictureTitle,
      @NonNull RelativeLayout rlAlbum, @NonNull RelativeLayout rootLayout,
      @NonNull View viewClickMask) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned bar is detached and its root layout params are not yet applied.
    return bind(inflater.inflate(R.layout.picture_title_bar, null, false));
  }

  @NonNull
  public static PictureTitleBarBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends up in the exception below.
    int id;
    // Any failed lookup breaks out here with id left at that lookup, so later ids are not
    // searched; a missing ivArrow, for instance, stops the search before pictureLeftBack.
    missingId: {
      id = R.id.btnCheck;
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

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

      // findChildViewById looks only among the root's children, so the root view is taken by a
      // cast and cannot be null here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.viewClickMask;
      View viewClickMask = ViewBindings.findChildViewById(rootView, id);
      if (viewClickMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PictureTitleBarBinding((RelativeLayout) rootView, btnCheck, check, ivArrow,
          pictureLeftBack, pictureRight, pictureTitle, rlAlbum, rootLayout, viewClickMask);
    }
    // Gives the package:id/name form for the message, such as package:id/viewClickMask when only
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
