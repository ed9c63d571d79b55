/*
 * Builds the biz_layout_loading tree, a LinearLayout root with a required tv_msg child. bind fails
 * if tv_msg is absent, but the constructor keeps only the root. The message view therefore has to
 * be reached through getRoot, and inflate passes bind a detached tree.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;

public final class BizLayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BizLayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.biz_layout_loading, null, false));
  }

  @NonNull
  public static BizLayoutLoadingBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out with its id for the error.
    int id;
    // Only one lookup is made, so a failure always reports tv_msg.
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // tvMsg is passed to the constructor but not stored. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new BizLayoutLoadingBinding((LinearLayout) rootView, tvMsg);
    }
    // Resolves R.id.tv_msg to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
