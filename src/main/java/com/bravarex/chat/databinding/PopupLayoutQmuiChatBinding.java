/*
 * Binds the popup_layout_qmui_chat layout, a FrameLayout that holds an up arrow, a down arrow and
 * a ShadowLayout box. inflate loads the layout detached and passes it to bind. bind requires all
 * three children and throws with the first missing id if any is absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.ShadowLayout;

public final class PopupLayoutQmuiChatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PopupLayoutQmuiChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowDown,
      @NonNull ImageView arrowUp, @NonNull ShadowLayout box) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutQmuiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.popup_layout_qmui_chat, null, false));
  }

  @NonNull
  public static PopupLayoutQmuiChatBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The order is arrow_down, then arrow_up, then box, so when several are missing the message
    // names the earliest of these.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.box;
      // findChildViewById is generic, so assigning its result to ShadowLayout inserts a cast. A
      // view with the id box but of another type fails with ClassCastException rather than
      // returning null.
      ShadowLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found.
      return new PopupLayoutQmuiChatBinding((FrameLayout) rootView, arrowDown, arrowUp, box);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
