/*
 * Binds the layout_text_m tree, a LinearLayout root holding a required tv_value TextView. inflate
 * creates the tree without a parent, and bind checks for the child before building the binding.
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
    // The view comes back unattached, so the caller has to add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.layout_text_m, null, false));
  }

  @NonNull
  public static LayoutTextMBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed in is not a LinearLayout.
      return new LayoutTextMBinding((LinearLayout) rootView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
