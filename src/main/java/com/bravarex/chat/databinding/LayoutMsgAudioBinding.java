/*
 * Binds the audio-message layout: a LinearLayout root holding a container LinearLayout, an
 * IconView for the voice icon, a duration TextView and an unread View. inflate can add the
 * inflated root to a parent before calling bind. bind resolves container, icon_voice, tv_duration
 * and unread in that order and throws with the first missing id's resource name.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.widget.IconView;

public final class LayoutMsgAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IconView voiceIcon;

  @NonNull
  public final TextView duration;

  /**
   * This field is typed as a plain View, so a view of any class with the unread id satisfies the
   * lookup.
   */
  @NonNull
  public final View unread;

  public LayoutMsgAudioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull IconView voiceIcon, @NonNull TextView duration, @NonNull View unread) {
    this.rootView = rootView;
    this.container = container;
    this.voiceIcon = voiceIcon;
    this.duration = duration;
    this.unread = unread;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_msg_audio, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup. If container exists but icon_voice does not, id
      // still holds icon_voice when the block is left, and the message reports that id.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_voice;
      IconView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.unread;
      View unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutMsgAudioBinding((LinearLayout) rootView, container, voiceIcon, duration,
          unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
