/*
 * Wraps the picture_empty layout, whose LinearLayout root has no children that the binding checks.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.core.R;

import java.util.Objects;

public final class PictureEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PictureEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so the caller must attach the root.
    return bind(inflater.inflate(R.layout.picture_empty, null, false));
  }

  @NonNull
  public static PictureEmptyBinding bind(@NonNull View rootView) {
    // Only two inputs fail: a null root throws NullPointerException with the message rootView, and
    // a root that is not a LinearLayout throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    return new PictureEmptyBinding((LinearLayout) rootView);
  }
}
