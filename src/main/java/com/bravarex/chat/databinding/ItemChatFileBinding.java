/*
 * Binds the item_chat_file row, whose root is a ChatRelativeLayout holding a checkbox, a file-type
 * icon and four texts for date, name, size and uploader. inflate creates the row detached, and
 * bind looks up the children in order, throwing with the name of the first one missing. The root
 * is cast once and passed both as rootView and as rootLayout, and the constructor stores only the
 * root.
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

public final class ItemChatFileBinding implements ViewBinding {
  @NonNull
  public final ChatRelativeLayout rootView;

  /**
   * Only rootView is assigned; rootLayout and the child views are accepted but not kept.
   */
  public ItemChatFileBinding(@NonNull ChatRelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ChatRelativeLayout rootLayout, @NonNull ImageView ivFileType,
      @NonNull TextView tvFileDate, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvUploader) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_chat_file, null, false));
  }

  @NonNull
  public static ItemChatFileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The cast runs after cb_select is found but before the other lookups, so a wrong root type
      // throws ClassCastException even when later children are also missing.
      ChatRelativeLayout rootLayout = (ChatRelativeLayout) rootView;

      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tv_file_date;
      TextView tvFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_uploader;
      TextView tvUploader = ViewBindings.findChildViewById(rootView, id);
      if (tvUploader == null) {
        break missingId;
      }

      // Both root arguments refer to the same inflated root view.
      return new ItemChatFileBinding(rootLayout, cbSelect, rootLayout, ivFileType,
          tvFileDate, tvFileName, tvFileSize, tvUploader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
