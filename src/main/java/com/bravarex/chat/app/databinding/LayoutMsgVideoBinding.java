/*
 * Binds the message video layout. inflate expands it without a parent, and bind finds the image,
 * state icon, progress bar, download-percent text and duration text by id in that order. The root
 * stands in for rootLayout. A missing child ends the search with a NullPointerException naming it;
 * otherwise the binding wraps the RelativeLayout root.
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

public final class LayoutMsgVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutMsgVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivImage, @NonNull ImageView ivState,
      @NonNull QMUIProgressBar pbVideo, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvDownloadPercent, @NonNull TextView tvDuration) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_msg_video, null, false));
  }

  /**
   * rootView must be this layout's RelativeLayout root. The cast for rootLayout happens after
   * pb_video is found, so a wrong root type with the first three children present throws
   * ClassCastException before the last two lookups run.
   */
  @NonNull
  public static LayoutMsgVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The order matters for error reporting. If iv_state and tv_download_percent are both
      // absent, only iv_state is named.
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

      // rootLayout is the root itself, not a searched child, so it needs no null check.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id_2.tv_download_percent;
      TextView tvDownloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPercent == null) {
        break missingId;
      }

      id = R.id_2.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Every searched child is non-null here, and rootView and rootLayout are the same object.
      return new LayoutMsgVideoBinding((RelativeLayout) rootView, ivImage, ivState, pbVideo,
          rootLayout, tvDownloadPercent, tvDuration);
    }
    // id is the id of the lookup that returned null, resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
