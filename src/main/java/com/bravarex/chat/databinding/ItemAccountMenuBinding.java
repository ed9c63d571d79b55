/*
 * Binds the item_account_menu layout, whose root is a ShadowLayout. inflate builds the tree with
 * no parent, and bind checks six child ids in order before constructing the binding. The
 * constructor keeps only the root as a field. A missing child makes bind throw with that view's
 * resource name.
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
import com.bravarex.chat.R;
import com.bravarex.widget.ShadowLayout;

public final class ItemAccountMenuBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  /**
   * Only rootView is assigned; the six child arguments are accepted but not stored as fields.
   */
  public ItemAccountMenuBinding(@NonNull ShadowLayout rootView, @NonNull ImageView dotCheck,
      @NonNull ImageView ivIcon, @NonNull ImageView ivOperation,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvName, @NonNull TextView tvSubName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_account_menu, null, false));
  }

  @NonNull
  public static ItemAccountMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups go dot_check, iv_icon, iv_operation, rl_container, tv_name, tv_sub_name; the first
    // one missing breaks out with id still holding its value.
    missingId: {
      id = R.id.dot_check;
      ImageView dotCheck = ViewBindings.findChildViewById(rootView, id);
      if (dotCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // The root must be a ShadowLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new ItemAccountMenuBinding((ShadowLayout) rootView, dotCheck, ivIcon, ivOperation,
          rlContainer, tvName, tvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
