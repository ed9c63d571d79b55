/*
 * Binds the item_server_group_with_status layout, a ShadowLayout root. It checks the same four ids
 * as ItemServerGroupBinding — cb_select, iv_operation, tv_address and tv_name — but against a
 * different layout resource. inflate creates that layout with no parent and calls bind. bind
 * either wraps the root or throws, naming the first missing id.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.ShadowLayout;

public final class ItemServerGroupWithStatusBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  public ItemServerGroupWithStatusBinding(@NonNull ShadowLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ImageView ivOperation, @NonNull TextView tvAddress,
      @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerGroupWithStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is detached; the caller must attach it after binding.
    return bind(inflater.inflate(R.layout.item_server_group_with_status, null, false));
  }

  @NonNull
  public static ItemServerGroupWithStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is updated before every search so that a break carries the failing id out of the block.
    missingId: {
      id = R.id.cb_select;
      // Finding a non-CheckBox view under cb_select throws ClassCastException on assignment rather
      // than breaking.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast to ShadowLayout runs only once every child has been found.
      return new ItemServerGroupWithStatusBinding((ShadowLayout) rootView, cbSelect, ivOperation,
          tvAddress, tvName);
    }
    // getResourceName converts the failing int id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
