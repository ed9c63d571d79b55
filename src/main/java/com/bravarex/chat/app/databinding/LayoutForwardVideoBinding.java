/*
 * Binds the forwarded video layout. inflate expands it without a parent, and bind looks up the
 * image, state icon, progress bar and duration text in that order. The first missing child ends
 * the search and is reported by name. The root itself fills the rootLayout slot, so that slot is
 * never looked up and never reported missing.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.RoundRectImageView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class LayoutForwardVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutForwardVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivImage, @NonNull ImageView ivState,
      @NonNull QMUIProgressBar pbVideo, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForwardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_forward_video, null, false));
  }

  /**
   * rootView must be this layout's RelativeLayout root. It is cast both for rootLayout and for the
   * constructor's root argument, so any other root type throws ClassCastException at the
   * rootLayout cast, before tv_duration is checked.
   */
  @NonNull
  public static LayoutForwardVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // If, for example, pb_video and tv_duration are both absent, the block is left at pb_video
      // and only that name appears in the error.
      id = R.id_2.iv_image;
      RoundRectImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id_2.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id_2.pb_video;
      QMUIProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      // The root view is used directly rather than searched for among the children, so this step
      // can only fail by cast, not by a missing id.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id_2.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, passed twice.
      return new LayoutForwardVideoBinding((RelativeLayout) rootView, ivImage, ivState, pbVideo,
          rootLayout, tvDuration);
    }
    // id holds the last id assigned before the break, which is the failed lookup. It is never a
    // root id, since the root is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
