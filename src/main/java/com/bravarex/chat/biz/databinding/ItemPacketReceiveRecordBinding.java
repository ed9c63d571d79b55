/*
 * Binds the item_packet_receive_record layout, a LinearLayout root with three TextViews and a
 * ChatAvatarView, to a typed holder. inflate() creates the tree parentless and passes it to
 * bind(). bind() finds each required child by ID in order and throws an exception naming the first
 * ID that is not present.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class ItemPacketReceiveRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPacketReceiveRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView idUser, @NonNull ChatAvatarView image, @NonNull TextView time) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketReceiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_packet_receive_record, null, false));
  }

  @NonNull
  public static ItemPacketReceiveRecordBinding bind(@NonNull View rootView) {
    // On the first missing child view, id names it for the exception below.
    int id;
    // Lookups stop at the first miss. If amount and id_user resolve but image does not, id holds
    // R.id.image when control leaves the block.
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

      id = R.id.image;
      // The generic return type is cast to ChatAvatarView on assignment. A view registered under
      // image that is some other class throws ClassCastException here rather than returning null.
      ChatAvatarView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This line runs only when all four children were found. A root that is not a LinearLayout
      // fails the cast.
      return new ItemPacketReceiveRecordBinding((LinearLayout) rootView, amount, idUser, image,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
