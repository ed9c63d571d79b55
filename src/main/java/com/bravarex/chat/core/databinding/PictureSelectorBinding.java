/*
 * Binds the picture_selector layout, a RelativeLayout root holding a preloading recycler view and
 * an empty-state text. inflate builds it detached and passes it to bind. bind casts the root
 * first, then looks up the two children, returning the binding if both exist and throwing with the
 * first missing id otherwise.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

public final class PictureSelectorBinding implements ViewBinding {
  /**
   * The RelativeLayout root; the binding keeps no child views.
   */
  @NonNull
  public final RelativeLayout rootView;

  public PictureSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerPreloadView pictureRecycler,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree is returned detached.
    return bind(inflater.inflate(R.layout.picture_selector, null, false));
  }

  @NonNull
  public static PictureSelectorBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends up in the exception below.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of the wrong type fails with
      // ClassCastException before either lookup. The root is cast rather than looked up because
      // findChildViewById searches only its children.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.picture_recycler;
      RecyclerPreloadView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new PictureSelectorBinding((RelativeLayout) rootView, rootLayout, pictureRecycler,
          tvEmpty);
    }
    // id is always set here, because each break follows an id assignment; for example, a missing
    // tv_empty yields package:id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
