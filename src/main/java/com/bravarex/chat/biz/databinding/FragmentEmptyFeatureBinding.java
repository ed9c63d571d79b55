/*
 * Binds the empty feature fragment layout, whose RelativeLayout root has no child fields, so bind
 * only checks for null and casts the root.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.biz.R;

import java.util.Objects;

public final class FragmentEmptyFeatureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentEmptyFeatureBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_empty_feature, null, false));
  }

  @NonNull
  public static FragmentEmptyFeatureBinding bind(@NonNull View rootView) {
    // Null input fails with a NullPointerException carrying the message "rootView"; a root that is
    // not a RelativeLayout fails on the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentEmptyFeatureBinding((RelativeLayout) rootView);
  }
}
