/*
 * Binds the layout_empty_block_list layout, which has no required child views, so the binding
 * holds only its LinearLayout root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

import java.util.Objects;

public final class LayoutEmptyBlockListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public LayoutEmptyBlockListBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutEmptyBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_block_list, null, false));
  }

  @NonNull
  public static LayoutEmptyBlockListBinding bind(@NonNull View rootView) {
    // With no child lookups, bind checks only that rootView is non-null, throwing
    // NullPointerException with message rootView; the cast then requires a LinearLayout root.
    Objects.requireNonNull(rootView, "rootView");
    return new LayoutEmptyBlockListBinding((LinearLayout) rootView);
  }
}
