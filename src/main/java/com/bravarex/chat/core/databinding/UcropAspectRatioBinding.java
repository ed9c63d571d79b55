/*
 * Wraps the ucrop_aspect_ratio layout, whose root is a FrameLayout with no child views for bind to
 * look up.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.core.R;

public final class UcropAspectRatioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public UcropAspectRatioBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ucrop_aspect_ratio, null, false));
  }

  @NonNull
  public static UcropAspectRatioBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of child lookups, so a null root fails with
    // NullPointerException naming rootView rather than an id; a root that is not a FrameLayout
    // fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UcropAspectRatioBinding((FrameLayout) rootView);
  }
}
