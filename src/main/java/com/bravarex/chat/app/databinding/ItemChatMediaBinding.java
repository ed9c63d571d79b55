/*
 * Binds the item_chat_media layout, whose root is a ChatRelativeLayout. inflate creates a detached
 * tree and hands it to bind. bind looks up five descendants by id and takes the root itself as the
 * rl_root view, then wraps the root in a binding. A missing descendant ends the lookups and raises
 * an exception naming its id.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.chat.widget.ChatRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class ItemChatMediaBinding implements ViewBinding {
  /**
   * Top-level ChatRelativeLayout, also supplied as the rlRoot constructor argument.
   */
  @NonNull
  public final ChatRelativeLayout root;

  public ItemChatMediaBinding(@NonNull ChatRelativeLayout root, @NonNull CheckBox cbSelect,
      @NonNull ChatRelativeLayout rlRoot, @NonNull ImageView ivMedia,
      @NonNull ImageView ivVideo, @NonNull QMUIProgressBar pbVideo,
      @NonNull TextView tvDuration) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_chat_media, null, false));
  }

  @NonNull
  public static ItemChatMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups proceed in this order, and the first null result breaks out with id still set
      // to that view's id.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // rl_root is the layout's root, so it is taken by casting rootView instead of a child lookup
      // and needs no missing-id check; a root of another type throws ClassCastException here.
      ChatRelativeLayout rlRoot = (ChatRelativeLayout) rootView;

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

      return new ItemChatMediaBinding((ChatRelativeLayout) rootView, cbSelect, rlRoot, ivMedia,
          ivVideo, pbVideo, tvDuration);
    }
    // Runs only after a break, converting the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
