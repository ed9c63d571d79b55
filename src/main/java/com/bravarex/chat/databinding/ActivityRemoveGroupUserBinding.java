/*
 * Gives typed access to the views of the layout for removing group members: a relative-layout root
 * with a title bar, a fragment container, a bottom bar and a submit text. bind looks up all four
 * children and fails on the first absent one, but the instance keeps only the title bar and the
 * submit text alongside the root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * The {@link androidx.viewbinding.ViewBinding} class for {@code activity_remove_group_user.xml}.
 */
public final class ActivityRemoveGroupUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Receives the fragment container and the bottom bar but does not store them; bind still
   * requires both to be present before this runs.
   */
  public ActivityRemoveGroupUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull FragmentContainerView fcvContainer,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_remove_group_user, null, false));
  }

  @NonNull
  public static ActivityRemoveGroupUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      // This is checked even though no field keeps it, so a layout without this container throws
      // here rather than yielding a binding.
      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new ActivityRemoveGroupUserBinding((RelativeLayout) rootView, ctbTitle, fcvContainer,
          rlBottom, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
