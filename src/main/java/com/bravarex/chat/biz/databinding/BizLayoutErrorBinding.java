/*
 * The biz_layout_error layout's root is itself a TextView, so the binding is just that view. bind
 * rejects a null root and then casts it, and inflate feeds bind a detached tree.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.biz.R;

public final class BizLayoutErrorBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public BizLayoutErrorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.biz_layout_error, null, false));
  }

  @NonNull
  public static BizLayoutErrorBinding bind(@NonNull View rootView) {
    // Without this check the cast would let null through, and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new BizLayoutErrorBinding((TextView) rootView);
  }
}
