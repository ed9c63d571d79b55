/*
 * Binds a message-type row with an image and a type label. inflate builds it without a parent, and
 * bind requires both iv_image and tv_type under the LinearLayout root before building the binding.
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

public final class ItemMessageTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemMessageTypeBinding(@NonNull LinearLayout root, @NonNull ImageView ivImage,
      @NonNull TextView tvType) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_message_type, null, false));
  }

  @NonNull
  public static ItemMessageTypeBinding bind(@NonNull View rootView) {
    int id;
    // iv_image is checked before tv_type, so if both are missing the exception names iv_image.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both children are found.
      return new ItemMessageTypeBinding((LinearLayout) rootView, ivImage, tvType);
    }
    // The numeric ID becomes its resource name, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
