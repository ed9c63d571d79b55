/*
 * Wraps the encrypt password layout, whose root is a FrameLayout, and looks up no child views, so
 * bind only checks for null and casts.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

public final class ActivityEncryptPasswordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityEncryptPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEncryptPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_encrypt_password, null, false));
  }

  @NonNull
  public static ActivityEncryptPasswordBinding bind(@NonNull View rootView) {
    // A null rootView fails here, before the cast, with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootLayout = (FrameLayout) rootView;
    // The same FrameLayout is passed as both constructor arguments.
    return new ActivityEncryptPasswordBinding(rootLayout, rootLayout);
  }
}
