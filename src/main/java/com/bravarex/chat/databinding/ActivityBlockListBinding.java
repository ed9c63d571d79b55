/*
 * Binds the activity_block_list layout, a LinearLayout root with a title bar and a
 * FragmentContainerView. bind requires both children to exist under the root and throws an
 * exception naming the first one it cannot find.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityBlockListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  public ActivityBlockListBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
      @NonNull FragmentContainerView fcvContainer) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_block_list, null, false));
  }

  @NonNull
  public static ActivityBlockListBinding bind(@NonNull View rootView) {
    int id;
    // ctb_title is checked before fcv_container, so if both are absent the message names
    // ctb_title.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBlockListBinding((LinearLayout) rootView, ctbTitle, fcvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
