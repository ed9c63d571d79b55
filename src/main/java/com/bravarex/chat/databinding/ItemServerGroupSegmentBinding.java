/*
 * Binds item_server_group_segment, a LinearLayout root containing a selection arrow, a nested
 * ShadowLayout container and two text views. inflate builds the tree without a parent and calls
 * bind. bind checks the four child ids in order and throws with the first one missing. On success
 * it wraps the root, which getRoot exposes.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.ShadowLayout;

public final class ItemServerGroupSegmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemServerGroupSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectArrow, @NonNull ShadowLayout slContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerGroupSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false give back the layout root itself, still detached.
    return bind(inflater.inflate(R.layout.item_server_group_segment, null, false));
  }

  @NonNull
  public static ItemServerGroupSegmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom, so when several views are absent only the first, starting with
    // select_arrow, is named.
    missingId: {
      id = R.id.select_arrow;
      ImageView selectArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectArrow == null) {
        break missingId;
      }

      id = R.id.sl_container;
      // sl_container is a ShadowLayout nested under the LinearLayout root, unlike the server group
      // items where a ShadowLayout is the root.
      ShadowLayout slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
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

      // The root must be a LinearLayout. The cast is reached only after all four children were
      // found.
      return new ItemServerGroupSegmentBinding((LinearLayout) rootView, selectArrow, slContainer,
          tvAddress, tvName);
    }
    // Reached only by a break, with id left on the missing view; its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
