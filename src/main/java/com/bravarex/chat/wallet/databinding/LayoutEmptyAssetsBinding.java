/*
 * Wraps the layout_empty_assets tree, whose LinearLayout root has no required child ids. bind
 * checks nothing beyond the root itself. inflate creates a parentless tree and passes it to bind,
 * and getRoot returns that root.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.wallet.R;

public final class LayoutEmptyAssetsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyAssetsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_assets, null, false));
  }

  @NonNull
  public static LayoutEmptyAssetsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyAssetsBinding((LinearLayout) rootView);
  }
}
