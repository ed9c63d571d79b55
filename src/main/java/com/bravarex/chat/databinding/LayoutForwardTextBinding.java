/*
 * Binds the forwarded-text layout, exposing its RelativeLayout root and a QMUILinkTextView
 * message. inflate, with or without a parent, ends in bind. bind resolves tv_action and then
 * tv_message and returns the binding only when both exist; otherwise it throws with the first
 * missing id's resource name.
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
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public final class LayoutForwardTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUILinkTextView message;

  public LayoutForwardTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
      @NonNull QMUILinkTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForwardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForwardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below when
    // attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_forward_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForwardTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_action is checked first, so a layout lacking both views reports tv_action rather than
      // tv_message.
      id = R.id.tv_action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tv_message;
      // The lookup's generic type is inferred from the variable, so a tv_message view that is not
      // a QMUILinkTextView fails with ClassCastException rather than the missing-view error.
      QMUILinkTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new LayoutForwardTextBinding((RelativeLayout) rootView, action, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
