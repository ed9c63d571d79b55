/*
 * Binds the forwarded-video layout, exposing the RelativeLayout root, a RoundRectImageView and a
 * duration TextView. inflate can attach the inflated root to a parent and then calls bind. bind
 * looks up iv_image, iv_state, pb_video and tv_duration in that order and throws with the first
 * absent id. Every other constructor argument comes from those lookups or from the root itself.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.RoundRectImageView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class LayoutForwardVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView image;

  @NonNull
  public final TextView tvDuration;

  public LayoutForwardVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView image, @NonNull ImageView ivState,
      @NonNull QMUIProgressBar progress, @NonNull RelativeLayout productContainer,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.image = image;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForwardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForwardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view stays this layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.layout_forward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForwardVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      RoundRectImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // iv_state and pb_video must also be present with the right types; a layout lacking either
      // fails binding here.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.pb_video;
      QMUIProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // productContainer is the root cast to RelativeLayout rather than a separate child, so no id
      // is set or checked for it and a missing-view error can never name it.
      RelativeLayout productContainer = (RelativeLayout) rootView;

      // tv_duration is looked up last; if the earlier three exist and it does not, the error names
      // tv_duration.
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new LayoutForwardVideoBinding((RelativeLayout) rootView, image, ivState, progress,
          productContainer, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
