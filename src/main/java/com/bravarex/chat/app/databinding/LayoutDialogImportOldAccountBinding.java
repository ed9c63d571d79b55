/*
 * Holds the views of the import-old-account dialog. inflate builds the layout with no parent and
 * hands its root to bind. bind looks up the checkbox and the text field by id and throws if either
 * is absent, so a returned binding always has both.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

/**
 * View binding for layout_dialog_import_old_account. The root must be a LinearLayout that contains
 * cb_notify and et_msg.
 */
public final class LayoutDialogImportOldAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNotify;

  @NonNull
  public final EditText etMsg;

  private LayoutDialogImportOldAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNotify, @NonNull EditText etMsg) {
    this.rootView = rootView;
    this.cbNotify = cbNotify;
    this.etMsg = etMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogImportOldAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root are not resolved against any container.
    return bind(inflater.inflate(R.layout.layout_dialog_import_old_account, null, false));
  }

  @NonNull
  public static LayoutDialogImportOldAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump out while id still holds the missing view's
    // id, so one error path names whichever view was absent. For example, if et_msg is missing, id
    // equals R.id.et_msg when the block is left.
    missingId: {
      id = R.id.cb_notify;
      CheckBox cbNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDialogImportOldAccountBinding((LinearLayout) rootView, cbNotify, etMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
