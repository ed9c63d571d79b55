/*
 * Binds the picture_prompt_dialog layout, a LinearLayout holding a divider view, an OK text button
 * and a content text view. inflate builds it detached and passes it to bind. bind searches the
 * three children in order and returns a binding of the root once all are present, or throws naming
 * the first absent one.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;

public final class PicturePromptDialogBinding implements ViewBinding {
  /**
   * The LinearLayout root; the binding keeps no child views.
   */
  @NonNull
  public final LinearLayout rootView;

  public PicturePromptDialogBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView btnOk, @NonNull TextView tvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the dialog content is returned detached.
    return bind(inflater.inflate(R.layout.picture_prompt_dialog, null, false));
  }

  @NonNull
  public static PicturePromptDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends up in the exception below.
    int id;
    // A break here skips the return; id still holds the failed lookup, so a missing btnOk is
    // reported without tv_content being searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PicturePromptDialogBinding((LinearLayout) rootView, bottomLine, btnOk, tvContent);
    }
    // Produces a package:id/name string such as package:id/bottom_line for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
