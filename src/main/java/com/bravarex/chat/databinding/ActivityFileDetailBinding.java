/*
 * Binds the file detail layout under a LinearLayout root: a title bar, a file type ImageView, the
 * ll_open row, a ProgressBar and five text views. inflate creates the hierarchy detached and
 * passes it to bind. bind resolves nine child IDs in order and throws naming the first absent one;
 * otherwise it casts the root and constructs the binding.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityFileDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final TextView openTips;

  @NonNull
  public final ProgressBar pbFile;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvOpen;

  /**
   * Each of the nine child arguments goes to the field of the same name. The constructor itself
   * does no lookups or checks.
   */
  public ActivityFileDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivFileType, @NonNull LinearLayout llOpen,
      @NonNull TextView openTips, @NonNull ProgressBar pbFile, @NonNull TextView tvDownload,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.ivFileType = ivFileType;
    this.llOpen = llOpen;
    this.openTips = openTips;
    this.pbFile = pbFile;
    this.tvDownload = tvDownload;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout attributes are not resolved against any container,
    // and the returned view is not attached anywhere.
    return bind(inflater.inflate(R.layout.activity_file_detail, null, false));
  }

  @NonNull
  public static ActivityFileDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order written. If pb_file and tv_open are both absent, the block breaks at
    // pb_file and tv_open is never searched.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.open_tips;
      TextView openTips = ViewBindings.findChildViewById(rootView, id);
      if (openTips == null) {
        break missingId;
      }

      id = R.id.pb_file;
      // If the view under pb_file is not a ProgressBar, the generic result fails its implicit cast
      // with ClassCastException instead of taking the missing-ID path.
      ProgressBar pbFile = ViewBindings.findChildViewById(rootView, id);
      if (pbFile == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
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

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check and throws ClassCastException for any other root
      // type.
      return new ActivityFileDetailBinding((LinearLayout) rootView, ctbTitle, ivFileType, llOpen,
          openTips, pbFile, tvDownload, tvFileName, tvFileSize, tvOpen);
    }
    // id still holds the ID whose lookup returned null, and getResourceName renders it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
