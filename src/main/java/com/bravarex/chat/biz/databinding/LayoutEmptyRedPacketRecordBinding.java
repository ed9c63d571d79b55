/*
 * Wraps the layout_empty_red_packet_record layout, a LinearLayout root with no required child IDs.
 * inflate() creates the tree parentless and passes it to bind(), which checks only for null and
 * then casts the root.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravarex.chat.biz.R;

public final class LayoutEmptyRedPacketRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyRedPacketRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_empty_red_packet_record, null, false));
  }

  @NonNull
  public static LayoutEmptyRedPacketRecordBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView". Any root that is not a LinearLayout
    // throws ClassCastException at the cast on the following lines.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyRedPacketRecordBinding((LinearLayout) rootView);
  }
}
