/*
 * Binds the item_bsc_packet_record layout, a RelativeLayout root containing a LinearLayout and
 * four TextViews, to a typed holder. inflate() builds the tree parentless and delegates to bind().
 * bind() searches for each required child by ID in sequence and builds the holder only when all
 * are present; otherwise it reports the first missing one by name.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;

public final class ItemBscPacketRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemBscPacketRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAmount, @NonNull TextView tvAmount, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBscPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_bsc_packet_record, null, false));
  }

  @NonNull
  public static ItemBscPacketRecordBinding bind(@NonNull View rootView) {
    // On the first missing child view, id names it for the exception below.
    int id;
    // A child whose ID matches but whose class differs from the declared variable type fails at
    // the assignment with ClassCastException, because findChildViewById returns a generic type
    // that is cast on assignment. A child that is simply absent yields null and triggers the
    // break.
    missingId: {
      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemBscPacketRecordBinding((RelativeLayout) rootView, llAmount, tvAmount, tvStatus,
          tvTime, tvType);
    }
    // getResourceName converts the numeric ID held in id back into its package:type/entry name for
    // the message. It throws Resources.NotFoundException if that ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
