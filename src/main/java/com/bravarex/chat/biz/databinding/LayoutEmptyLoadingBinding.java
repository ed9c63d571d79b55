/*
 * Wraps the layout_empty_loading layout, whose root is a LinearLayout with no required child IDs.
 * bind() therefore only checks for null and casts the root, and inflate() builds the tree with no
 * parent before handing it to bind().
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.biz.R;

public final class LayoutEmptyLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_loading, null, false));
  }

  @NonNull
  public static LayoutEmptyLoadingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a LinearLayout passes
    // this check and then fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyLoadingBinding((LinearLayout) rootView);
  }
}
