/*
 * Wraps the activity_system_push layout, whose root is a RelativeLayout. No child views are looked
 * up or exposed: inflate builds a detached tree and bind only checks and casts the root.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.biz.R;

public final class ActivitySystemPushBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivitySystemPushBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemPushBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_system_push, null, false));
  }

  @NonNull
  public static ActivitySystemPushBinding bind(@NonNull View rootView) {
    // The cast below would accept null, so without this check bind could return a binding whose
    // getRoot is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ActivitySystemPushBinding((RelativeLayout) rootView);
  }
}
