/*
 * Binds the video-player layout: a RelativeLayout root that contains one VideoView from the doikki
 * player library. inflate creates the tree without a parent. bind looks up video_player and throws
 * with that id's resource name if it is absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VideoView videoPlayer;

  public ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_video_player, null, false));
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, R.id.video_player is the only id that can reach the throw below.
    missingId: {
      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
