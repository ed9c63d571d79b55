/*
 * Binds the at-selector layout, whose root is a `FrameLayout` with no child views looked up.
 * `bind` therefore only guards against a null root and casts it, and `inflate` builds the tree
 * with no parent and passes it to `bind`.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.R;

import java.util.Objects;

public final class FragmentAtSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentAtSelectorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_at_selector, null, false));
  }

  @NonNull
  public static FragmentAtSelectorBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and produce a binding whose `getRoot`
    // returns null. Here it fails at once with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    return new FragmentAtSelectorBinding((FrameLayout) rootView);
  }
}
