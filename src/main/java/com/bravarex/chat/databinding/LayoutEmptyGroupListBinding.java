/*
 * Binds the empty-group-list layout. inflate builds its view tree with no parent and passes it to
 * bind. bind looks up the create-group TextView under the root. It then either returns a binding
 * that holds the LinearLayout root and that view, or throws an exception naming the resource id it
 * could not find.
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

public final class LayoutEmptyGroupListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateGroup;

  public LayoutEmptyGroupListBinding(@NonNull LinearLayout rootView,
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
  public static LayoutEmptyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its XML layout_ attributes; the
    // container it is later added to supplies them.
    return bind(inflater.inflate(R.layout.layout_empty_group_list, null, false));
  }

  @NonNull
  public static LayoutEmptyGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_create_group;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      return new LayoutEmptyGroupListBinding((LinearLayout) rootView, tvCreateGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
