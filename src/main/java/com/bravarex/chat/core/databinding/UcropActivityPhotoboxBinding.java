/*
 * Binds the ucrop_activity_photobox crop screen: a RelativeLayout root holding a controls_wrapper
 * frame, an image_view_logo, a toolbar with its toolbar_title, the UCropView, and the ucrop_frame
 * around it. inflate creates the tree with no parent. bind then checks the six children in that
 * order, and only after all are found does it cast the root, passing it twice, as rootView and as
 * rootLayout.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;
import com.yalantis.ucrop.view.UCropView;

public final class UcropActivityPhotoboxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public UcropActivityPhotoboxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout controlsWrapper, @NonNull ImageView imageViewLogo,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull UCropView ucrop,
      @NonNull FrameLayout ucropFrame, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ucrop_activity_photobox, null, false));
  }

  @NonNull
  public static UcropActivityPhotoboxBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup: break skips the return and
    // lands on the shared throw, which reads the id left by the step that failed.
    missingId: {
      id = R.id.controls_wrapper;
      FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ucrop;
      // findChildViewById is generic, so the type comes from this assignment; a view with this id
      // but another class fails here with ClassCastException, not with the missing-view error.
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new UcropActivityPhotoboxBinding((RelativeLayout) rootView, controlsWrapper,
          imageViewLogo, toolbar, toolbarTitle, ucrop, ucropFrame, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
