/*
 * Wraps the picture_alert_dialog layout, whose LinearLayout root is the only view this binding
 * needs.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.core.R;

import java.util.Objects;

public final class PictureAlertDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PictureAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.picture_alert_dialog, null, false));
  }

  @NonNull
  public static PictureAlertDialogBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView before any cast is
    // tried.
    Objects.requireNonNull(rootView, "rootView");
    // No child lookup is made: the root serves as both rootView and dialogLayout, and
    // findChildViewById could not return the root anyway because it searches only descendants. A
    // root that is not a LinearLayout throws ClassCastException here.
    LinearLayout dialogLayout = (LinearLayout) rootView;
    return new PictureAlertDialogBinding(dialogLayout, dialogLayout);
  }
}
