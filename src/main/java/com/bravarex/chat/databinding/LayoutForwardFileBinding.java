/*
 * Binds the forwarded-file layout: a LinearLayout root with a file-type ImageView and name and
 * size TextViews. inflate can attach the inflated root to a parent and then calls bind. bind
 * resolves four children in order (iv_file_type, pb_file, tv_file_name, tv_file_size) and returns
 * a binding only when all four exist; otherwise it throws with the first missing id.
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
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class LayoutForwardFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fileType;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  public LayoutForwardFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileType,
      @NonNull QMUIProgressBar progress, @NonNull TextView fileName, @NonNull TextView fileSize) {
    this.rootView = rootView;
    this.fileType = fileType;
    this.fileName = fileName;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForwardFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForwardFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_forward_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForwardFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_file_type;
      ImageView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      // pb_file must also exist under the root as a QMUIProgressBar; if it is absent, binding
      // stops here with pb_file named in the error.
      id = R.id.pb_file;
      QMUIProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      return new LayoutForwardFileBinding((LinearLayout) rootView, fileType, progress, fileName,
          fileSize);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, for example tv_file_size when only that view is missing. An id with no matching
    // resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
