/*
 * Binds the item_search_option layout, whose root must be a ShadowLayout, after confirming that
 * four child views exist. bind checks iv_icon, rl_container, tv_name and tv_sub_name in that order
 * and throws with the first missing id. inflate is a shortcut that inflates the layout with no
 * parent and then binds it. The binding keeps only the root, which getRoot returns.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.ShadowLayout;

public final class ItemSearchOptionBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  public ItemSearchOptionBinding(@NonNull ShadowLayout rootView, @NonNull ImageView avatarView,
      @NonNull RelativeLayout container, @NonNull TextView name, @NonNull TextView subName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the unattached root for bind to check.
    return bind(inflater.inflate(R.layout.item_search_option, null, false));
  }

  @NonNull
  public static ItemSearchOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The icon id is iv_icon, even though the local variable is named avatarView.
      id = R.id.iv_icon;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView subName = ViewBindings.findChildViewById(rootView, id);
      if (subName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShadowLayout. It runs only after
      // every child lookup has succeeded.
      return new ItemSearchOptionBinding((ShadowLayout) rootView, avatarView, container, name,
          subName);
    }
    // id still holds the lookup that failed, so its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
