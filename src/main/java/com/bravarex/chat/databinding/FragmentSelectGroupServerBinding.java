/*
 * Binds the select-group-server layout: bind requires a title bar, a server fragment container and
 * a tips text by ID, while the holder keeps only the LinearLayout root and the title bar. inflate
 * builds the tree and delegates to bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class FragmentSelectGroupServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  public FragmentSelectGroupServerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull FragmentContainerView serverContainer,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupServerBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, so the caller adds getRoot() to its container.
    return bind(inflater.inflate(R.layout.fragment_select_group_server, null, false));
  }

  @NonNull
  public static FragmentSelectGroupServerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's ID, so a layout without tv_tips
    // throws with that resource name in the message.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.server_container;
      FragmentContainerView serverContainer = ViewBindings.findChildViewById(rootView, id);
      if (serverContainer == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass; any other root type
      // throws ClassCastException.
      return new FragmentSelectGroupServerBinding((LinearLayout) rootView, titleBar, serverContainer,
          tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
