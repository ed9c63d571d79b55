/*
 * Wraps the select-group-member loading layout, keeping only its root LinearLayout. bind checks
 * for a null root and casts it, with no child lookups.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

public final class FragmentSelectGroupMemberLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentSelectGroupMemberLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupMemberLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_select_group_member_loading, null, false));
  }

  @NonNull
  public static FragmentSelectGroupMemberLoadingBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored, because casting null does
    // not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSelectGroupMemberLoadingBinding((LinearLayout) rootView);
  }
}
