/*
 * Wraps an inflated media-item layout whose root is a ChatRelativeLayout and which must contain a
 * select box, a media image, a video icon, a video progress bar and a duration text. inflate
 * builds the view tree and hands it to bind. bind looks up each child by ID in a fixed order, then
 * either constructs the binding or throws on the first child that is absent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.widget.ChatRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class ItemChatMediaBinding implements ViewBinding {
  @NonNull
  public final ChatRelativeLayout rootView;

  public ItemChatMediaBinding(@NonNull ChatRelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ChatRelativeLayout root, @NonNull ImageView ivMedia, @NonNull ImageView ivVideo,
      @NonNull QMUIProgressBar pbVideo, @NonNull TextView tvDuration) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new tree unattached, so the caller must add
    // it to a container itself.
    return bind(inflater.inflate(R.layout.item_chat_media, null, false));
  }

  @NonNull
  public static ItemChatMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID being searched for,
    // so the error below names the first missing child.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The cast runs only after cb_select is found, and the same root object is passed both as
      // rootView and as root. A root of another class throws ClassCastException instead of the
      // missing-ID error.
      ChatRelativeLayout root = (ChatRelativeLayout) rootView;

      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.pb_video;
      QMUIProgressBar pbVideo = ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemChatMediaBinding(root, cbSelect, root, ivMedia,
          ivVideo, pbVideo, tvDuration);
    }
    // getResourceName gives a package:id/entry string, so an absent iv_media yields a message
    // ending in id/iv_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
