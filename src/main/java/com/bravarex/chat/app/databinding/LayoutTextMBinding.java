/*
 * Binds a small layout holding one value text view: inflate expands it without a parent, and bind
 * checks that tv_value exists before wrapping the LinearLayout root.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class LayoutTextMBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutTextMBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextMBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_text_m, null, false));
  }

  /**
   * Fails with NullPointerException naming tv_value when that child is absent, and with
   * ClassCastException when the root is not a LinearLayout.
   */
  @NonNull
  public static LayoutTextMBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id_2.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after tv_value was found, so tvValue is non-null.
      return new LayoutTextMBinding((LinearLayout) rootView, tvValue);
    }
    // With one lookup, id here is always tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
