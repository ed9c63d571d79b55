/*
 * Binds the item_server_node layout, a ShadowLayout root whose selection control under cb_select
 * is a SelectBox rather than a CheckBox. bind checks cb_select, iv_operation, tv_address and
 * tv_name in order. It either wraps the root or throws with the first missing id. inflate inflates
 * without a parent and delegates to bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.widget.SelectBox;
import com.bravarex.widget.ShadowLayout;

public final class ItemServerNodeBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  public ItemServerNodeBinding(@NonNull ShadowLayout rootView, @NonNull SelectBox cbSelect,
      @NonNull ImageView ivOperation, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields the detached root for bind.
    return bind(inflater.inflate(R.layout.item_server_node, null, false));
  }

  @NonNull
  public static ItemServerNodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each search so that a break reports the view that was not found.
    missingId: {
      id = R.id.cb_select;
      // The found view must be a SelectBox; any other type under cb_select throws
      // ClassCastException on assignment.
      SelectBox cbSelect = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all four lookups succeed; the root must then be a ShadowLayout.
      return new ItemServerNodeBinding((ShadowLayout) rootView, cbSelect, ivOperation, tvAddress,
          tvName);
    }
    // The readable resource name of the failing id goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
