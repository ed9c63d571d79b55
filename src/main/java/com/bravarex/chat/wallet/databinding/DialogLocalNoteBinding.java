/*
 * Wraps the local note dialog layout, a LinearLayout with a text input and three text labels, in a
 * holder with typed fields. inflate creates the tree from dialog_local_note and passes it to bind.
 * bind looks up the four children under the root and keeps them, with the root, in final fields.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class DialogLocalNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  public DialogLocalNoteBinding(@NonNull LinearLayout rootView, @NonNull EditText etNote,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back unattached; the caller must add getRoot()
    // to whatever displays it.
    return bind(inflater.inflate(R.layout.dialog_local_note, null, false));
  }

  @NonNull
  public static DialogLocalNoteBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        // tv_count is checked last, so it is reported only when et_note, tv_cancel and tv_confirm
        // were all found.
        break missingId;
      }

      // A root of any type other than LinearLayout fails at this cast with ClassCastException.
      return new DialogLocalNoteBinding((LinearLayout) rootView, etNote, tvCancel, tvConfirm,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
