/*
 * Binds a layout whose root is a single View with no children, so bind only wraps that root and
 * inflate builds it with no parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

public final class LayoutLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_line, null, false));
  }

  @NonNull
  public static LayoutLineBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only failure bind checks for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLineBinding(rootView);
  }
}
