/*
 * Binds the layout_oa_contact_header view tree under a FrameLayout root. inflate creates the tree
 * detached and passes it to bind. bind requires four children, checked in the order ep_code,
 * ep_name, id_more, iv_ep_avatar, and throws at the first absent one.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class LayoutOaContactHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutOaContactHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView epCode,
      @NonNull TextView epName, @NonNull ImageView idMore, @NonNull ImageView ivEpAvatar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOaContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_oa_contact_header, null, false));
  }

  @NonNull
  public static LayoutOaContactHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ep_code;
      TextView epCode = ViewBindings.findChildViewById(rootView, id);
      if (epCode == null) {
        break missingId;
      }

      id = R.id.ep_name;
      TextView epName = ViewBindings.findChildViewById(rootView, id);
      if (epName == null) {
        break missingId;
      }

      id = R.id.id_more;
      ImageView idMore = ViewBindings.findChildViewById(rootView, id);
      if (idMore == null) {
        break missingId;
      }

      id = R.id.iv_ep_avatar;
      ImageView ivEpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEpAvatar == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type fails here with ClassCastException,
      // after all four lookups have succeeded.
      return new LayoutOaContactHeaderBinding((FrameLayout) rootView, epCode, epName, idMore,
          ivEpAvatar);
    }
    // getResourceName turns the failed int id into a full resource name of the form
    // package:id/name, so the NullPointerException names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
