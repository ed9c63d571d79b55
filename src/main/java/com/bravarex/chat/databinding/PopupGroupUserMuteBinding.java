/*
 * Binds the popup_group_user_mute layout. inflate loads the layout detached and hands it to bind.
 * bind confirms that twelve text views are present under the root FrameLayout: cancel, confirm, a
 * cancel-disable-speak option, a countdown, a select-time label, six time entries and a title.
 * Only after all twelve are found does it construct the binding, whose getRoot returns the root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class PopupGroupUserMuteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PopupGroupUserMuteBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView tvCancelDisableSpeak,
      @NonNull TextView tvCountDown, @NonNull TextView tvSelectTime, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTime3, @NonNull TextView tvTime4,
      @NonNull TextView tvTime5, @NonNull TextView tvTime6, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGroupUserMuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false yields a detached view, so the caller
    // adds getRoot() wherever the popup is shown.
    return bind(inflater.inflate(R.layout.popup_group_user_mute, null, false));
  }

  @NonNull
  public static PopupGroupUserMuteBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The lookups run top to bottom. The first one that returns null stops the sequence, so the
    // thrown message names exactly one id, the earliest missing one in this order.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel_disable_speak;
      TextView tvCancelDisableSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDisableSpeak == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // The six time entries are checked in order from tv_time_1 to tv_time_6. If tv_time_3 were
      // absent, tv_time_4 through tv_time_6 and tv_title would not be looked up.
      id = R.id.tv_time_1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_4;
      TextView tvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tv_time_5;
      TextView tvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.tv_time_6;
      TextView tvTime6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime6 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type passes every lookup and then fails at
      // this cast with ClassCastException.
      return new PopupGroupUserMuteBinding((FrameLayout) rootView, cancel, confirm,
          tvCancelDisableSpeak, tvCountDown, tvSelectTime, tvTime1, tvTime2, tvTime3, tvTime4,
          tvTime5, tvTime6, tvTitle);
    }
    // The id still holds the value set just before the failed lookup, and getResourceName converts
    // it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
