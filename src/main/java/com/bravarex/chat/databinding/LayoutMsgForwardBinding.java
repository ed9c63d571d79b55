/*
 * Binds the layout_msg_forward tree to typed fields: a LinearLayout root holding a divider and
 * title, summary and message text views. The inflate overloads inflate that layout and hand the
 * root to bind. bind checks the four children in the order divider, tv_message, tv_summary,
 * tv_title before any field is set.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class LayoutMsgForwardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  public LayoutMsgForwardBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView messageText, @NonNull TextView summaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.messageText = messageText;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_msg_forward, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the caller must pass a real parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgForwardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in a fixed order and each one overwrites id. If both tv_summary and tv_title are
    // absent, the error names tv_summary, the first one reached.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutMsgForwardBinding((LinearLayout) rootView, divider, messageText, summaryText,
          titleText);
    }
    // Runs only after a break. Resolving the id to its resource name makes the message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
