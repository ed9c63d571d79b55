/*
 * Binds one album-folder row from picture_album_folder_item. bind confirms that the ImageView and
 * the two TextViews exist beneath the RelativeLayout root, then returns a binding whose getRoot
 * gives that root back. inflate is a shortcut: it inflates the layout detached from any parent and
 * passes it to bind.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;

public final class PictureAlbumFolderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PictureAlbumFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFirstImage, @NonNull TextView tvFolderName, @NonNull TextView tvSign) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.picture_album_folder_item, null, false));
  }

  @NonNull
  public static PictureAlbumFolderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names the view to report.
    int id;
    missingId: {
      // The local ivFirstImage is filled from R.id.first_image, so the layout must declare
      // first_image. The local's name plays no part in the lookup.
      id = R.id.first_image;
      ImageView ivFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstImage == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast comes after all three checks, so a root of another type that is also missing a
      // child reports the missing id, not a ClassCastException.
      return new PictureAlbumFolderItemBinding((RelativeLayout) rootView, ivFirstImage,
          tvFolderName, tvSign);
    }
    // The id holds whichever of the three lookups failed first; for example, a missing tv_sign is
    // named only when both earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
