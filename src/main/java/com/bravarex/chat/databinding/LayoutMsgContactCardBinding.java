/*
 * Binds the contact-card message layout, whose FrameLayout root holds a normal card and a red
 * card. inflate can add the inflated root to a parent, then bind looks up ten child views by id in
 * a fixed order. The binding is built only when all ten exist; it exposes the root, both cards,
 * the avatar, and the name and type TextViews.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class LayoutMsgContactCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from the view with id card_nomal.
   */
  @NonNull
  public final LinearLayout cardNormal;

  /**
   * Bound from card_red. The lookup casts to RelativeLayout, so if the XML changes that view's
   * class, this field's type must change with it or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout cardRed;

  @NonNull
  public final ChatAvatarView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  public LayoutMsgContactCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardNormal, @NonNull RelativeLayout cardRed,
      @NonNull FrameLayout flPacket, @NonNull ChatAvatarView avatar, @NonNull ImageView ivPacket,
      @NonNull LinearLayout llPacket, @NonNull TextView name, @NonNull TextView tvPacketTips,
      @NonNull TextView tvRemark, @NonNull TextView type) {
    this.rootView = rootView;
    this.cardNormal = cardNormal;
    this.cardRed = cardRed;
    this.avatar = avatar;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgContactCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. A true attachToParent then adds the
    // root to it and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_msg_contact_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgContactCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ten lookups run in this order: card_nomal, card_red, fl_packet, iv_avatar, iv_packet,
      // ll_packet, tv_name, tv_packet_tips, tv_remark, tv_type. All ten are required, including
      // the packet and remark views that have no field in this binding.
      id = R.id.card_nomal;
      LinearLayout cardNormal = ViewBindings.findChildViewById(rootView, id);
      if (cardNormal == null) {
        break missingId;
      }

      id = R.id.card_red;
      RelativeLayout cardRed = ViewBindings.findChildViewById(rootView, id);
      if (cardRed == null) {
        break missingId;
      }

      id = R.id.fl_packet;
      FrameLayout flPacket = ViewBindings.findChildViewById(rootView, id);
      if (flPacket == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_packet;
      ImageView ivPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivPacket == null) {
        break missingId;
      }

      id = R.id.ll_packet;
      LinearLayout llPacket = ViewBindings.findChildViewById(rootView, id);
      if (llPacket == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // If every view up to tv_name exists but tv_packet_tips does not, id holds tv_packet_tips
      // when the block is left. Only that first gap is reported, even if later views are also
      // missing.
      id = R.id.tv_packet_tips;
      TextView tvPacketTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketTips == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new LayoutMsgContactCardBinding((FrameLayout) rootView, cardNormal, cardRed, flPacket,
          avatar, ivPacket, llPacket, name, tvPacketTips, tvRemark, type);
    }
    // getResourceName maps the numeric id back to its resource name for the message. The exception
    // type is NullPointerException, so callers handling the missing-view case must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
