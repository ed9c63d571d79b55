/*
 * Binds the picture_preview layout, a RelativeLayout root holding one PreviewViewPager. inflate
 * builds it detached and passes it to bind, which returns the binding if preview_pager is found
 * and throws otherwise.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public final class PicturePreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PicturePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewViewPager previewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached.
    return bind(inflater.inflate(R.layout.picture_preview, null, false));
  }

  @NonNull
  public static PicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The only break comes from the preview_pager lookup, so the throw below always reports that
    // id.
    missingId: {
      id = R.id.preview_pager;
      PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PicturePreviewBinding((RelativeLayout) rootView, previewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
