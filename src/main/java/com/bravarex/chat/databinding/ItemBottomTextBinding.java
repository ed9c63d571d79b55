/*
 * Binds the item_bottom_text layout, which holds an action text and a secondary text under a
 * LinearLayout root. inflate creates the views detached, and bind finds tv_action and then
 * tv_sub_text. The binding is constructed only when both exist; otherwise bind throws with the
 * missing view's name.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class ItemBottomTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvSubText;

  public ItemBottomTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvSubText) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.item_bottom_text, null, false));
  }

  @NonNull
  public static ItemBottomTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // If both views are missing, only tv_action is reported, because the first failed lookup ends
    // the block.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemBottomTextBinding((LinearLayout) rootView, tvAction, tvSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
