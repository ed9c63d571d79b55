/*
 * Binds the picture_bottom_bar layout. bind confirms that a CheckBox and four TextViews exist
 * under the RelativeLayout root, and it reuses the root itself as picturePreviewBottomBar. The
 * lookups stop at the first absent id, which is reported by resource name in a
 * NullPointerException. inflate only feeds a detached tree to bind.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;

public final class PictureBottomBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * When bind calls this constructor, picturePreviewBottomBar is the same object as rootView.
   */
  public PictureBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbOriginal, @NonNull TextView pictureIdEditor,
      @NonNull TextView pictureIdPreview, @NonNull TextView pictureTvOk,
      @NonNull RelativeLayout picturePreviewBottomBar, @NonNull TextView tvMediaNum) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container
    // until the caller adds the root to one.
    return bind(inflater.inflate(R.layout.picture_bottom_bar, null, false));
  }

  @NonNull
  public static PictureBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names the view to report.
    int id;
    missingId: {
      // The check order decides which id is reported: cb_original is named first whenever it is
      // missing.
      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.picture_id_editor;
      TextView pictureIdEditor = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdEditor == null) {
        break missingId;
      }

      id = R.id.picture_id_preview;
      TextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdPreview == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      TextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvOk == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, because findChildViewById searches
      // only descendants. The cast sits between lookups, so a root of the wrong type throws
      // ClassCastException before tv_media_num is checked.
      RelativeLayout picturePreviewBottomBar = (RelativeLayout) rootView;

      id = R.id.tv_media_num;
      TextView tvMediaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaNum == null) {
        break missingId;
      }

      return new PictureBottomBarBinding((RelativeLayout) rootView, cbOriginal, pictureIdEditor,
          pictureIdPreview, pictureTvOk, picturePreviewBottomBar, tvMediaNum);
    }
    // For example, if only picture_tv_ok is missing, id holds R.id.picture_tv_ok, and the message
    // ends in :id/picture_tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
