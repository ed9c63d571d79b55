/*
 * Ties the fragment_video_gallery layout to typed references. inflate builds the view tree with no
 * parent and hands its root to bind. bind looks up the thumbnail frame, the preview image and the
 * video player under that root, and only then constructs the binding. If any lookup returns null,
 * bind stops at that view and throws, so no binding object is created with a missing child.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class FragmentVideoGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flThumb;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final VideoView videoPlayer;

  public FragmentVideoGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flThumb, @NonNull ImageView preview, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.flThumb = flThumb;
    this.preview = preview;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_video_gallery, null, false));
  }

  @NonNull
  public static FragmentVideoGalleryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null jumps out of the labelled block with id
    // still set to that view's id; for example, if preview is missing, id equals R.id.preview and
    // fl_thumb has already been found.
    missingId: {
      id = R.id.fl_thumb;
      FrameLayout flThumb = ViewBindings.findChildViewById(rootView, id);
      if (flThumb == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentVideoGalleryBinding((RelativeLayout) rootView, flThumb, preview,
          videoPlayer);
    }
    // Turns the numeric id into its full resource name for the message; this is reached only
    // through a break, and each break follows an assignment to id, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
