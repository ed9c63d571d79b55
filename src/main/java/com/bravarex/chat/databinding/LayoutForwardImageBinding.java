/*
 * Binds the forwarded-image layout, whose RelativeLayout root holds one RoundRectImageView.
 * inflate can add the inflated root to a parent and then calls bind, which requires iv_image under
 * the root and throws naming that id when it is absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.RoundRectImageView;

public final class LayoutForwardImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView image;

  public LayoutForwardImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView image, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForwardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForwardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_forward_image, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForwardImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      RoundRectImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The constructor's root argument is the root view itself, cast again rather than looked up
      // as a child, so it needs no id check and can never be reported missing.
      RelativeLayout root = (RelativeLayout) rootView;

      // Both casts throw ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutForwardImageBinding((RelativeLayout) rootView, image, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
