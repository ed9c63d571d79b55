/*
 * Binds the three required child views of the dialog_audio_record layout, under a LinearLayout
 * root, to typed fields. inflate turns the layout into a detached tree and passes it to bind. bind
 * checks dialog_cancel, dialog_icon and recorder_tips in that order and builds the binding only
 * when all three are found.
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
import com.bravarex.chat.widget.IconView;

public final class DialogAudioRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconView dialogCancel;

  @NonNull
  public final IconView dialogIcon;

  @NonNull
  public final TextView recorderTips;

  public DialogAudioRecordBinding(@NonNull LinearLayout rootView, @NonNull IconView dialogCancel,
      @NonNull IconView dialogIcon, @NonNull TextView recorderTips) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogIcon = dialogIcon;
    this.recorderTips = recorderTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_audio_record, null, false));
  }

  @NonNull
  public static DialogAudioRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both dialog_icon and recorder_tips absent,
      // the error names dialog_icon.
      id = R.id.dialog_cancel;
      IconView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      IconView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.recorder_tips;
      TextView recorderTips = ViewBindings.findChildViewById(rootView, id);
      if (recorderTips == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces as ClassCastException only when all
      // three children exist.
      return new DialogAudioRecordBinding((LinearLayout) rootView, dialogCancel, dialogIcon, recorderTips);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
