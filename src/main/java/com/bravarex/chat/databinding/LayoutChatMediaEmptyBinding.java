/*
 * Wraps the inflated layout_chat_media_empty tree rooted at a RelativeLayout. inflate creates it
 * without a parent, then bind confirms the iv_empty image is present before building the binding.
 * A layout missing that image throws instead of binding.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class LayoutChatMediaEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The image is checked by bind but not stored; callers get only rootLayout and the view returned
   * by getRoot.
   */
  public LayoutChatMediaEmptyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView emptyImage) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChatMediaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_chat_media_empty, null, false));
  }

  @NonNull
  public static LayoutChatMediaEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A missing iv_empty breaks out of this block with id still set, so the message below names
    // that ID.
    missingId: {
      id = R.id.iv_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new LayoutChatMediaEmptyBinding((RelativeLayout) rootView, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
