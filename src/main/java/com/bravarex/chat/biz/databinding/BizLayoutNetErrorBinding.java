/*
 * Holds the network-error layout, whose root is itself a TextView, so no child lookups are needed.
 * inflate builds the view tree and hands it to bind, which only wraps it.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.biz.R;

import java.util.Objects;

public final class BizLayoutNetErrorBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public BizLayoutNetErrorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.biz_layout_net_error, null, false));
  }

  @NonNull
  public static BizLayoutNetErrorBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView"; a root that
    // is not a TextView fails on the cast below instead.
    Objects.requireNonNull(rootView, "rootView");

    return new BizLayoutNetErrorBinding((TextView) rootView);
  }
}
