/*
 * Wraps the fragment_group_message layout, which exposes no child views by id, so the binding
 * holds only its LinearLayout root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

public final class FragmentGroupMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentGroupMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_group_message, null, false));
  }

  @NonNull
  public static FragmentGroupMessageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time and casting null succeeds, so without this check a null
    // root would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGroupMessageBinding((LinearLayout) rootView);
  }
}
