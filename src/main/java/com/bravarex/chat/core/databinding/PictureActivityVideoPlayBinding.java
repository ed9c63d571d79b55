/*
 * Wraps the picture_activity_video_play layout after confirming that its four required children
 * exist under the RelativeLayout root: a play ImageView, a back ImageButton, a confirm TextView
 * and a VideoView. inflate creates the tree without a parent and passes it to bind, which checks
 * each id in turn. bind throws at the first id it cannot find.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;

public final class PictureActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The child parameters arrive in the same order in which bind checks them.
   */
  public PictureActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageButton pictureLeftBack, @NonNull TextView tvConfirm,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached anywhere until the caller adds it.
    return bind(inflater.inflate(R.layout.picture_activity_video_play, null, false));
  }

  @NonNull
  public static PictureActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names the view to report.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so a root that itself carries this
      // id would not pass the check.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pictureLeftBack;
      ImageButton pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The generic lookup is cast to VideoView at this assignment, so a view with this id but of
      // another class throws ClassCastException instead of the missing-view error.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new PictureActivityVideoPlayBinding((RelativeLayout) rootView, ivPlay, pictureLeftBack,
          tvConfirm, videoView);
    }
    // If only video_view is absent, the three earlier checks pass and id still holds
    // R.id.video_view, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
