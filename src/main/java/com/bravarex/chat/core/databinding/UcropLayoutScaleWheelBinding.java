/*
 * Binds the ucrop_layout_scale_wheel layout: a RelativeLayout root holding a scale_scroll_wheel
 * progress wheel and a text_view_scale label. UcropControlsBinding hands its included scale wheel
 * root to bind, and inflate offers a standalone path with no parent.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class UcropLayoutScaleWheelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public UcropLayoutScaleWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalProgressWheelView scaleScrollWheel, @NonNull TextView textViewScale) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropLayoutScaleWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ucrop_layout_scale_wheel, null, false));
  }

  @NonNull
  public static UcropLayoutScaleWheelBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order: if scale_scroll_wheel is missing, text_view_scale is never
    // searched and the error names the wheel. If both exist but the root is not a RelativeLayout,
    // the cast at the return throws ClassCastException.
    missingId: {
      id = R.id.scale_scroll_wheel;
      HorizontalProgressWheelView scaleScrollWheel = ViewBindings.findChildViewById(rootView, id);
      if (scaleScrollWheel == null) {
        break missingId;
      }

      id = R.id.text_view_scale;
      TextView textViewScale = ViewBindings.findChildViewById(rootView, id);
      if (textViewScale == null) {
        break missingId;
      }

      return new UcropLayoutScaleWheelBinding((RelativeLayout) rootView, scaleScrollWheel,
          textViewScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
