/*
 * Binds the empty tab fragment layout, which has no child views bound. inflate hands the
 * parentless root to bind, which only null-checks and casts it.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.biz.R;

import java.util.Objects;

public final class FragmentEmptyTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentEmptyTabBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_empty_tab, null, false));
  }

  @NonNull
  public static FragmentEmptyTabBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a RelativeLayout throws ClassCastException here, after the null check has
    // passed.
    return new FragmentEmptyTabBinding((RelativeLayout) rootView);
  }
}
