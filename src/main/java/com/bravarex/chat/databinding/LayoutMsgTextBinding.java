/*
 * Binds the layout_msg_text tree, a RelativeLayout root, and exposes its tv_message text view as a
 * field. bind checks tv_action and then tv_message, so both must exist for a binding to be built.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class LayoutMsgTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView messageText;

  public LayoutMsgTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters to inflation. Attachment is left to the explicit
    // addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // tv_action is checked first, so a tree missing both ids reports tv_action; a tree missing
    // only tv_message reports tv_message.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to that root type; another root fails with
      // ClassCastException.
      return new LayoutMsgTextBinding((RelativeLayout) rootView, tvAction, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
