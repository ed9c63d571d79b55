/*
 * Binds item_server_history, a LinearLayout root with two text views, stored as address and name.
 * inflate builds the view without a parent and calls bind. bind looks up tv_address and then
 * tv_name, throwing if either is absent.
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

public final class ItemServerHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to R.id.tv_address.
   */
  @NonNull
  public final TextView address;

  /**
   * Bound to R.id.tv_name.
   */
  @NonNull
  public final TextView name;

  public ItemServerHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated unattached, so the caller must add the returned root to a parent.
    return bind(inflater.inflate(R.layout.item_server_history, null, false));
  }

  @NonNull
  public static ItemServerHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // When both views are missing, only tv_address is reported because it is checked first.
    missingId: {
      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemServerHistoryBinding((LinearLayout) rootView, address, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
