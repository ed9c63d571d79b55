/*
 * Binds the dialog_dapp_bottom layout: a LinearLayout root and five TextViews under
 * tv_browser_open, tv_copy_url, tv_exit, tv_like and tv_refresh. inflate inflates the layout with
 * no parent and passes the root to bind. bind resolves the ids in the order written, stops at the
 * first that finds nothing, and throws a NullPointerException carrying that id's resource name;
 * only a complete set yields a binding.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class DialogDappBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBrowserOpen;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Stores the views as passed without checking them, so code building a binding directly must
   * supply non-null views itself.
   */
  public DialogDappBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBrowserOpen,
      @NonNull TextView tvCopyUrl, @NonNull TextView tvExit, @NonNull TextView tvLike,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.tvBrowserOpen = tvBrowserOpen;
    this.tvCopyUrl = tvCopyUrl;
    this.tvExit = tvExit;
    this.tvLike = tvLike;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_dapp_bottom, null, false));
  }

  @NonNull
  public static DialogDappBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Because the order is fixed, a layout lacking both tv_copy_url and tv_like always reports
      // tv_copy_url.
      id = R.id.tv_browser_open;
      TextView tvBrowserOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserOpen == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned views; the root cast is the last step
      // that can fail.
      return new DialogDappBottomBinding((LinearLayout) rootView, tvBrowserOpen, tvCopyUrl, tvExit, tvLike,
          tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
