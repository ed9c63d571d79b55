/*
 * Binds the empty-group-message layout in the same way as the group-list binding, reading a child
 * with the same tv_create_group id; inflate always builds a parentless tree, and bind turns a
 * missing child into an exception.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class LayoutEmptyGroupMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateGroup;

  public LayoutEmptyGroupMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateGroup) {
    this.rootView = rootView;
    this.tvCreateGroup = tvCreateGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_group_message, null, false));
  }

  @NonNull
  public static LayoutEmptyGroupMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so that, after the break, it still names the absent
      // view and the error message can report it.
      id = R.id.tv_create_group;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutEmptyGroupMessageBinding((LinearLayout) rootView, tvCreateGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
