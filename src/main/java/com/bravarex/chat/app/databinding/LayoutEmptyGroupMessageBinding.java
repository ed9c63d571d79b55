/*
 * Binds the empty group message layout: inflate expands it without a parent, and bind checks that
 * its create-group text view exists before wrapping the LinearLayout root.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class LayoutEmptyGroupMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyGroupMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateGroup) {
    this.rootView = rootView;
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

  /**
   * It uses the same child id, tv_create_group, as the empty group list binding, but looks it up
   * in its own layout. It throws NullPointerException if that child is absent.
   */
  @NonNull
  public static LayoutEmptyGroupMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id_2.tv_create_group;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so tvCreateGroup is non-null.
      return new LayoutEmptyGroupMessageBinding((LinearLayout) rootView, tvCreateGroup);
    }
    // With a single lookup, id here is always tv_create_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
