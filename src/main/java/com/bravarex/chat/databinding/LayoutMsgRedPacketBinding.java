/*
 * Binds the layout_msg_red_packet tree, a RelativeLayout root, to typed fields for its packet
 * icon, tips text and remark text. bind requires five children (fl_packet, iv_packet, ll_packet,
 * tv_packet_tips and tv_remark) and throws for the first one it cannot find. The constructor
 * receives all five in that order.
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

public final class LayoutMsgRedPacketBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView packetIcon;

  @NonNull
  public final TextView packetTipsText;

  @NonNull
  public final TextView remarkText;

  public LayoutMsgRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPacket, @NonNull ImageView packetIcon,
      @NonNull LinearLayout packetLayout, @NonNull TextView packetTipsText,
      @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.packetIcon = packetIcon;
    this.packetTipsText = packetTipsText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_msg_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgRedPacketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A layout that has the first three children but lacks tv_packet_tips passes three checks,
    // then breaks with id set to R.id.tv_packet_tips; tv_remark is never checked.
    missingId: {
      id = R.id.fl_packet;
      FrameLayout flPacket = ViewBindings.findChildViewById(rootView, id);
      if (flPacket == null) {
        break missingId;
      }

      id = R.id.iv_packet;
      ImageView packetIcon = ViewBindings.findChildViewById(rootView, id);
      if (packetIcon == null) {
        break missingId;
      }

      id = R.id.ll_packet;
      LinearLayout packetLayout = ViewBindings.findChildViewById(rootView, id);
      if (packetLayout == null) {
        break missingId;
      }

      id = R.id.tv_packet_tips;
      TextView packetTipsText = ViewBindings.findChildViewById(rootView, id);
      if (packetTipsText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; another root type throws ClassCastException after
      // all five lookups succeed.
      return new LayoutMsgRedPacketBinding((RelativeLayout) rootView, flPacket, packetIcon,
          packetLayout, packetTipsText, remarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals a layout that does not match the
    // views this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
