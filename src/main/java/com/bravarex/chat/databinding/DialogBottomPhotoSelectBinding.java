/*
 * Binds the dialog_bottom_photo_select layout, whose LinearLayout root holds three RelativeLayouts
 * under rl_cancel, rl_capture and rl_select. bind checks them in that order and returns a binding
 * holding all three. inflate only inflates the layout detached and calls bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class DialogBottomPhotoSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * All three fields are non-null after bind, since it never builds a binding with a missing view.
   */
  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlCapture;

  @NonNull
  public final RelativeLayout rlSelect;

  public DialogBottomPhotoSelectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlCapture, @NonNull RelativeLayout rlSelect) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlCapture = rlCapture;
    this.rlSelect = rlSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_bottom_photo_select, null, false));
  }

  /**
   * Works on any tree inflated elsewhere, as long as it contains the three ids below a
   * LinearLayout root.
   */
  @NonNull
  public static DialogBottomPhotoSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_capture;
      RelativeLayout rlCapture = ViewBindings.findChildViewById(rootView, id);
      if (rlCapture == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      return new DialogBottomPhotoSelectBinding((LinearLayout) rootView, rlCancel, rlCapture, rlSelect);
    }
    // Reached only through break. id then holds whichever of the three ids was looked up last, so
    // a layout missing only rl_select reports rl_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
