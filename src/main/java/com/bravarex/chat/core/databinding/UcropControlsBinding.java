/*
 * Binds the ucrop_controls layout, a RelativeLayout root with the shadow, the aspect ratio, rotate
 * and scale state rows with their icons and labels, the aspect-ratio strip, and two included
 * layouts for the rotate and scale wheels. bind walks fifteen ids in a fixed order and turns each
 * included wheel into its own binding as soon as it is found. It returns once every view is
 * present; any absent id ends the walk and is reported by resource name through
 * NullPointerException.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;

public final class UcropControlsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The two wheel arguments are bindings built from the included layouts rather than raw views, so
   * callers pass the results of those classes' bind methods.
   */
  public UcropControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView controlsShadow, @NonNull ImageView imageViewStateAspectRatio,
      @NonNull ImageView imageViewStateRotate, @NonNull ImageView imageViewStateScale,
      @NonNull LinearLayout layoutAspectRatio, @NonNull UcropLayoutRotateWheelBinding layoutRotateWheel,
      @NonNull UcropLayoutScaleWheelBinding layoutScaleWheel,
      @NonNull LinearLayout stateAspectRatio, @NonNull LinearLayout stateRotate,
      @NonNull LinearLayout stateScale, @NonNull TextView textViewCrop,
      @NonNull TextView textViewRotate, @NonNull TextView textViewScale,
      @NonNull FrameLayout controlsWrapper, @NonNull LinearLayout statesWrapper) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ucrop_controls, null, false));
  }

  @NonNull
  public static UcropControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controls_shadow;
      ImageView controlsShadow = ViewBindings.findChildViewById(rootView, id);
      if (controlsShadow == null) {
        break missingId;
      }

      id = R.id.image_view_state_aspect_ratio;
      ImageView imageViewStateAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStateAspectRatio == null) {
        break missingId;
      }

      id = R.id.image_view_state_rotate;
      ImageView imageViewStateRotate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStateRotate == null) {
        break missingId;
      }

      id = R.id.image_view_state_scale;
      ImageView imageViewStateScale = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStateScale == null) {
        break missingId;
      }

      id = R.id.layout_aspect_ratio;
      LinearLayout layoutAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAspectRatio == null) {
        break missingId;
      }

      id = R.id.layout_rotate_wheel;
      // The included layout is found first as a plain View, because its type comes from the
      // included file's root rather than from this layout.
      View layoutRotateWheel = ViewBindings.findChildViewById(rootView, id);
      if (layoutRotateWheel == null) {
        break missingId;
      }
      // Binding the included root runs that layout's own child checks. If one of those is absent,
      // the nested bind throws its own NullPointerException, which passes straight out of this
      // method instead of reaching the shared throw below.
      UcropLayoutRotateWheelBinding binding_layoutRotateWheel = UcropLayoutRotateWheelBinding.bind(layoutRotateWheel);

      id = R.id.layout_scale_wheel;
      View layoutScaleWheel = ViewBindings.findChildViewById(rootView, id);
      if (layoutScaleWheel == null) {
        break missingId;
      }
      // The scale wheel is nested the same way as the rotate wheel: it must carry its own
      // children, or the nested bind throws first.
      UcropLayoutScaleWheelBinding binding_layoutScaleWheel = UcropLayoutScaleWheelBinding.bind(layoutScaleWheel);

      id = R.id.state_aspect_ratio;
      LinearLayout stateAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (stateAspectRatio == null) {
        break missingId;
      }

      id = R.id.state_rotate;
      LinearLayout stateRotate = ViewBindings.findChildViewById(rootView, id);
      if (stateRotate == null) {
        break missingId;
      }

      id = R.id.state_scale;
      LinearLayout stateScale = ViewBindings.findChildViewById(rootView, id);
      if (stateScale == null) {
        break missingId;
      }

      id = R.id.text_view_crop;
      TextView textViewCrop = ViewBindings.findChildViewById(rootView, id);
      if (textViewCrop == null) {
        break missingId;
      }

      // The rotate wheel binding also looks up text_view_rotate inside its included layout. This
      // search runs from the outer root and returns whichever match the view search reaches first.
      id = R.id.text_view_rotate;
      TextView textViewRotate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRotate == null) {
        break missingId;
      }

      id = R.id.text_view_scale;
      TextView textViewScale = ViewBindings.findChildViewById(rootView, id);
      if (textViewScale == null) {
        break missingId;
      }

      // wrapper_controls and wrapper_states are passed by position into the constructor's
      // controlsWrapper and statesWrapper parameters; the names differ, so match them by order,
      // not by name.
      id = R.id.wrapper_controls;
      FrameLayout wrapperControls = ViewBindings.findChildViewById(rootView, id);
      if (wrapperControls == null) {
        break missingId;
      }

      id = R.id.wrapper_states;
      LinearLayout wrapperStates = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStates == null) {
        break missingId;
      }

      return new UcropControlsBinding((RelativeLayout) rootView, controlsShadow,
          imageViewStateAspectRatio, imageViewStateRotate, imageViewStateScale, layoutAspectRatio,
          binding_layoutRotateWheel, binding_layoutScaleWheel, stateAspectRatio, stateRotate,
          stateScale, textViewCrop, textViewRotate, textViewScale, wrapperControls, wrapperStates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
