/*
 * Binds the activity_large_text layout, exposing its RelativeLayout root and the text view under
 * tv_text. bind requires both sv_text and tv_text to be present, checks them in that order, and
 * throws a NullPointerException naming the first absent ID.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.widget.FixedSelectableTextView;

public final class ActivityLargeTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FixedSelectableTextView tvText;

  public ActivityLargeTextBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView svText,
      @NonNull FixedSelectableTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_large_text, null, false));
  }

  @NonNull
  public static ActivityLargeTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sv_text is checked first, so a layout missing both IDs reports sv_text.
      id = R.id.sv_text;
      ScrollView svText = ViewBindings.findChildViewById(rootView, id);
      if (svText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      FixedSelectableTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityLargeTextBinding((RelativeLayout) rootView, svText, tvText);
    }
    // id holds whichever of the two IDs failed when the break was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
