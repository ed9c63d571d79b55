/*
 * Holds typed references to the views of the layout_msg_file tree: a LinearLayout root with a
 * file-type icon and two text views. Both inflate overloads end in bind, which can also be called
 * on a tree inflated elsewhere. bind resolves every required child before building the object, so
 * a constructed binding never has a null field.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class LayoutMsgFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fileTypeIcon;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView fileSizeText;

  public LayoutMsgFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileTypeIcon,
      @NonNull TextView fileNameText, @NonNull TextView fileSizeText) {
    this.rootView = rootView;
    this.fileTypeIcon = fileTypeIcon;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout
    // parameters. When attaching is asked for, the addView below does it, and bind then runs on
    // the same root.
    View root = inflater.inflate(R.layout.layout_msg_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break it names the first child that was missing. For
    // example, a tree lacking tv_file_name stops with id equal to R.id.tv_file_name, and
    // tv_file_size is never looked up.
    missingId: {
      id = R.id.iv_file_type;
      ImageView fileTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new LayoutMsgFileBinding((LinearLayout) rootView, fileTypeIcon, fileNameText,
          fileSizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
