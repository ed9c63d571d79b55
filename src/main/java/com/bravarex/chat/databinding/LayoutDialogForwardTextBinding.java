/*
 * Binds the forward-dialog text layout, a RelativeLayout root with a single required tv_text
 * child. inflate builds the tree without a parent and calls bind. bind returns a binding only when
 * tv_text is found.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class LayoutDialogForwardTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvText;

  public LayoutDialogForwardTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogForwardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_dialog_forward_text, null, false));
  }

  @NonNull
  public static LayoutDialogForwardTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_text is missing, the break leaves this ID in id, and it becomes the resource name in
      // the NullPointerException message.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Child lookup succeeds before this cast; a root of another type still throws
      // ClassCastException here.
      return new LayoutDialogForwardTextBinding((RelativeLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
