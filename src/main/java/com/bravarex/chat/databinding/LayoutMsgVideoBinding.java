/*
 * Binds the layout_msg_video tree, a RelativeLayout root, to typed fields for a video message. The
 * fields are the RoundRectImageView under iv_image, a state icon, a QMUIProgressBar, and text
 * views for download percent and duration. bind checks iv_image, iv_state, pb_video,
 * tv_download_percent and tv_duration in that order. It builds the binding only when all five are
 * present, and otherwise throws naming the first one missing.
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

public final class LayoutMsgVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView imageView;

  @NonNull
  public final ImageView stateIcon;

  /**
   * A QMUIProgressBar from the QMUI library rather than the platform ProgressBar, so progress is
   * driven through that library's API.
   */
  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final TextView downloadPercentText;

  @NonNull
  public final TextView durationText;

  public LayoutMsgVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView imageView, @NonNull ImageView stateIcon,
      @NonNull QMUIProgressBar progressBar, @NonNull RelativeLayout rootLayout,
      @NonNull TextView downloadPercentText, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.stateIcon = stateIcon;
    this.progressBar = progressBar;
    this.downloadPercentText = downloadPercentText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent, if given, only supplies layout parameters, and the
    // addView below performs the attach.
    View root = inflater.inflate(R.layout.layout_msg_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If pb_video is absent, the block breaks with id equal to R.id.pb_video after iv_image and
    // iv_state succeed, and the two text views are then never searched.
    missingId: {
      id = R.id.iv_image;
      RoundRectImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.pb_video;
      QMUIProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootLayout is the root itself cast to RelativeLayout, not a lookup, so it cannot cause the
      // missing-view error and leaves id unchanged between the two lookups.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_download_percent;
      TextView downloadPercentText = ViewBindings.findChildViewById(rootView, id);
      if (downloadPercentText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      return new LayoutMsgVideoBinding((RelativeLayout) rootView, imageView, stateIcon, progressBar,
          rootLayout, downloadPercentText, durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
