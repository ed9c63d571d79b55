/*
 * Binds the picture_wind_base_dialog layout, whose RelativeLayout root holds a bottom_line view,
 * the btn_cancel and btn_commit buttons, and the tv_content and tvTitle text views. inflate builds
 * the tree with no parent and passes it to bind, which checks the five children in that order
 * before it casts the root.
 */
package com.bravarex.chat.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.core.R;
import com.bravarex.chat.core.R;

public final class PictureWindBaseDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PictureWindBaseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureWindBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root is returned, and its
    // layout_ attributes are not resolved against any container.
    return bind(inflater.inflate(R.layout.picture_wind_base_dialog, null, false));
  }

  @NonNull
  public static PictureWindBaseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so after a break the variable names the absent view;
    // for example, a missing btn_commit reaches getResourceName as R.id.btn_commit, not
    // btn_cancel.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a wrong root type shows up as
      // ClassCastException only when every id is present.
      return new PictureWindBaseDialogBinding((RelativeLayout) rootView, bottomLine, btnCancel,
          btnCommit, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
