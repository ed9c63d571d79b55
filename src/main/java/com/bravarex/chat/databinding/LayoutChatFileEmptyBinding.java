/*
 * Wraps the inflated layout_chat_file_empty tree, whose root is a RelativeLayout. inflate builds
 * the tree with no parent and passes it to bind. bind insists that the iv_empty image exists
 * before it creates the binding, so a layout without that image fails at bind time.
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

public final class LayoutChatFileEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * emptyImage is accepted but not assigned; rootLayout is the only field this binding exposes.
   */
  public LayoutChatFileEmptyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView emptyImage) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChatFileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_chat_file_empty, null, false));
  }

  @NonNull
  public static LayoutChatFileEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.iv_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      return new LayoutChatFileEmptyBinding((RelativeLayout) rootView, emptyImage);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
