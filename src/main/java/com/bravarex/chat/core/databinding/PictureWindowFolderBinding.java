/*
 * Binds the picture_window_folder layout, a RelativeLayout root with a folder_list RecyclerView
 * and a rootViewBg view inside it. bind looks up folder_list, casts the root, then looks up
 * rootViewBg, and throws NullPointerException with the resource name of whichever id is missing
 * first.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;

public final class PictureWindowFolderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PictureWindowFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView folderList, @NonNull RelativeLayout rootLayout,
      @NonNull View rootViewBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureWindowFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.picture_window_folder, null, false));
  }

  @NonNull
  public static PictureWindowFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // The root fills both the rootView and rootLayout arguments. Because the cast sits between
      // the two lookups, a non-RelativeLayout root that has folder_list throws ClassCastException
      // before rootViewBg is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rootViewBg;
      View rootViewBg = ViewBindings.findChildViewById(rootView, id);
      if (rootViewBg == null) {
        break missingId;
      }

      return new PictureWindowFolderBinding(rootLayout, folderList, rootLayout,
          rootViewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
