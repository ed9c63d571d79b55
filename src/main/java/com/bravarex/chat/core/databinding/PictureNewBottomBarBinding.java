/*
 * Binds the picture_new_bottom_bar layout, a RelativeLayout bar of a checkbox plus text and count
 * views. inflate builds it detached and hands it to bind. bind looks up eight children in turn and
 * returns the binding once all of them exist; otherwise it throws with the name of the first
 * missing id. The rootLayout argument is not looked up, because it is the root itself, cast a
 * second time.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;

public final class PictureNewBottomBarBinding implements ViewBinding {
  /**
   * The root handed to bind; the binding keeps this view and no child views.
   */
  @NonNull
  public final RelativeLayout rootView;

  public PictureNewBottomBarBinding(@NonNull RelativeLayout rootView, @NonNull View btnCheck,
      @NonNull CheckBox cbOriginal, @NonNull TextView check, @NonNull TextView pictureIdEditor,
      @NonNull TextView pictureIdPreview, @NonNull TextView pictureTvOk,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvMediaNum,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureNewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the bar is returned detached.
    return bind(inflater.inflate(R.layout.picture_new_bottom_bar, null, false));
  }

  @NonNull
  public static PictureNewBottomBarBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends up in the exception below.
    int id;
    // Each failed lookup breaks out here with id left at that lookup, so the later lookups never
    // run; for example, if check is missing, picture_id_editor and the ids after it are not
    // searched.
    missingId: {
      id = R.id.btnCheck;
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.picture_id_editor;
      TextView pictureIdEditor = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdEditor == null) {
        break missingId;
      }

      id = R.id.picture_id_preview;
      TextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdPreview == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      TextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvOk == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root, so the root's own view is
      // taken by a cast and needs no null check.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_media_num;
      TextView tvMediaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaNum == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PictureNewBottomBarBinding((RelativeLayout) rootView, btnCheck, cbOriginal, check,
          pictureIdEditor, pictureIdPreview, pictureTvOk, rootLayout, tvMediaNum, tvSelected);
    }
    // Turns the numeric id into a package:id/name string for the message, such as
    // package:id/tv_selected when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
