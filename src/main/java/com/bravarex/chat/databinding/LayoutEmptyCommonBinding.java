/*
 * Binds the layout_empty_common layout, exposing only its LinearLayout root because no child views
 * are looked up.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

import java.util.Objects;

public final class LayoutEmptyCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public LayoutEmptyCommonBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutEmptyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_common, null, false));
  }

  @NonNull
  public static LayoutEmptyCommonBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with message rootView. A non-LinearLayout root
    // throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    return new LayoutEmptyCommonBinding((LinearLayout) rootView);
  }
}
