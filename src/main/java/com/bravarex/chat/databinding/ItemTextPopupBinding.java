/*
 * Binds item_text_popup, a RelativeLayout root that must contain one TextView with id option, and
 * exposes that TextView as the field option. inflate inflates without a parent and hands the root
 * to bind.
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

public final class ItemTextPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The child found under R.id.option.
   */
  @NonNull
  public final TextView option;

  public ItemTextPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root comes back unattached; bind then requires the option child.
    return bind(inflater.inflate(R.layout.item_text_popup, null, false));
  }

  @NonNull
  public static ItemTextPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only one lookup is made, so any failure reports the option id.
    missingId: {
      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemTextPopupBinding((RelativeLayout) rootView, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
