/*
 * Wraps a layout whose only bound view is its FrameLayout root, so bind performs no child lookups
 * and only checks and casts the view it is given.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

public final class ActivitySystemShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivitySystemShareBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_system_share, null, false));
  }

  @NonNull
  public static ActivitySystemShareBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null argument would produce a binding whose
    // getRoot returns null; instead it fails at once with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivitySystemShareBinding((FrameLayout) rootView);
  }
}
