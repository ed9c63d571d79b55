/*
 * Binds the item_my_packet_record layout, a ConstraintLayout root with six TextViews, to a typed
 * holder. inflate() builds the tree with no parent and delegates to bind(). bind() walks the six
 * child IDs in a fixed order, succeeds only when every one resolves, and otherwise throws an
 * exception naming the first that did not.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;

public final class ItemMyPacketRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMyPacketRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView idUser, @NonNull TextView merge, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView withdrawPacket) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams until the caller adds it to a
    // container.
    return bind(inflater.inflate(R.layout.item_my_packet_record, null, false));
  }

  @NonNull
  public static ItemMyPacketRecordBinding bind(@NonNull View rootView) {
    // On the first missing child view, id names it for the exception below.
    int id;
    // The IDs here are unprefixed names such as amount, status and time, and lookup searches the
    // root's descendants for them. Order matters for the error report: with status and time both
    // absent, id is left at R.id.status and the message names only status.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.id_user;
      TextView idUser = ViewBindings.findChildViewById(rootView, id);
      if (idUser == null) {
        break missingId;
      }

      id = R.id.merge;
      TextView merge = ViewBindings.findChildViewById(rootView, id);
      if (merge == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.withdrawPacket;
      TextView withdrawPacket = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPacket == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemMyPacketRecordBinding((ConstraintLayout) rootView, amount, idUser, merge,
          status, time, withdrawPacket);
    }
    // The numeric ID is turned into its package:id/entry resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
