/*
 * Binds the ucrop_layout_rotate_wheel layout: a RelativeLayout root with a rotate_scroll_wheel
 * progress wheel, a text_view_rotate label, and two frame wrappers for reset and rotate-by-angle.
 * It is bound on its own through inflate, or from UcropControlsBinding, which passes in the
 * included root. bind checks the four children in order and throws NullPointerException naming the
 * first absent id.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class UcropLayoutRotateWheelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public UcropLayoutRotateWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalProgressWheelView rotateScrollWheel,
      @NonNull TextView textViewRotate, @NonNull FrameLayout wrapperResetRotate,
      @NonNull FrameLayout wrapperRotateByAngle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropLayoutRotateWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ucrop_layout_rotate_wheel, null, false));
  }

  @NonNull
  public static UcropLayoutRotateWheelBinding bind(@NonNull View rootView) {
    int id;
    // When UcropControlsBinding calls this, an exception thrown here also escapes that caller, and
    // it names an id from this included layout rather than one from the controls layout.
    missingId: {
      id = R.id.rotate_scroll_wheel;
      HorizontalProgressWheelView rotateScrollWheel = ViewBindings.findChildViewById(rootView, id);
      if (rotateScrollWheel == null) {
        break missingId;
      }

      id = R.id.text_view_rotate;
      TextView textViewRotate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRotate == null) {
        break missingId;
      }

      id = R.id.wrapper_reset_rotate;
      FrameLayout wrapperResetRotate = ViewBindings.findChildViewById(rootView, id);
      if (wrapperResetRotate == null) {
        break missingId;
      }

      id = R.id.wrapper_rotate_by_angle;
      FrameLayout wrapperRotateByAngle = ViewBindings.findChildViewById(rootView, id);
      if (wrapperRotateByAngle == null) {
        break missingId;
      }

      // The root cast follows the lookups, so it runs only once all four children exist.
      return new UcropLayoutRotateWheelBinding((RelativeLayout) rootView, rotateScrollWheel,
          textViewRotate, wrapperResetRotate, wrapperRotateByAngle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
