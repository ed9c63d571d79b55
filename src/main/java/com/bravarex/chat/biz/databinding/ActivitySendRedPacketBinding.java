/*
 * Builds the view tree of activity_send_red_packet, whose root is a DrawerLayout, and wraps it in
 * a binding. inflate creates the detached tree and passes it to bind. bind looks up 20 required
 * children by id and also casts the root to a DrawerLayout. It then passes all of them to the
 * constructor, which keeps 18 fields whose names follow the ids. A missing child makes bind throw
 * with that child's resource name.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.widget.CustomTitleBar;
import com.bravarex.widget.ShadowLayout;

/**
 * Unlike the BSC binding, the fields here keep the camel-case form of their ids, for example
 * etAmount for et_amount.
 */
public final class ActivitySendRedPacketBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPacketNum;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivPacketType;

  @NonNull
  public final ImageView ivRemarkHelp;

  /**
   * Not a child lookup: this is the root itself, so opening or closing the drawer acts on the
   * whole screen's top view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView sendRedPacket;

  @NonNull
  public final ShadowLayout slPacketNum;

  @NonNull
  public final TextView tvAmountTips;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvSelectedToken;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvTotal;

  /**
   * fcvContainer, tvChainRemark, tvPacketNum and tvPacketNumTips are required arguments but are
   * not kept as fields. Code that needs them has to look them up from getRoot.
   */
  public ActivitySendRedPacketBinding(@NonNull DrawerLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull EditText etAmount, @NonNull EditText etPacketNum,
      @NonNull EditText etRemark, @NonNull FragmentContainerView fcvContainer,
      @NonNull ImageView ivPacketType, @NonNull ImageView ivRemarkHelp,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView sendRedPacket,
      @NonNull ShadowLayout slPacketNum, @NonNull TextView tvAmountTips, @NonNull TextView tvBalance,
      @NonNull TextView tvChainRemark, @NonNull TextView tvGroupNum, @NonNull TextView tvPacketNum,
      @NonNull TextView tvPacketNumTips, @NonNull TextView tvRemarkCount,
      @NonNull TextView tvSelectedToken, @NonNull TextView tvToken, @NonNull TextView tvTokenName,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.etAmount = etAmount;
    this.etPacketNum = etPacketNum;
    this.etRemark = etRemark;
    this.ivPacketType = ivPacketType;
    this.ivRemarkHelp = ivRemarkHelp;
    this.drawerLayout = drawerLayout;
    this.sendRedPacket = sendRedPacket;
    this.slPacketNum = slPacketNum;
    this.tvAmountTips = tvAmountTips;
    this.tvBalance = tvBalance;
    this.tvGroupNum = tvGroupNum;
    this.tvRemarkCount = tvRemarkCount;
    this.tvSelectedToken = tvSelectedToken;
    this.tvToken = tvToken;
    this.tvTokenName = tvTokenName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the DrawerLayout root, the same object that drawerLayout holds.
    return rootView;
  }

  @NonNull
  public static ActivitySendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and is not attached. The caller must attach getRoot, for
    // example through setContentView.
    return bind(inflater.inflate(R.layout.activity_send_red_packet, null, false));
  }

  @NonNull
  public static ActivitySendRedPacketBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    // id always holds the last id attempted. For example, if every lookup through iv_remark_help
    // succeeds and send_red_packet is absent, the exception names send_red_packet.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_packet_num;
      EditText etPacketNum = ViewBindings.findChildViewById(rootView, id);
      if (etPacketNum == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      // fcv_container must exist for bind to succeed, even though the binding does not expose it.
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.iv_packet_type;
      ImageView ivPacketType = ViewBindings.findChildViewById(rootView, id);
      if (ivPacketType == null) {
        break missingId;
      }

      id = R.id.iv_remark_help;
      ImageView ivRemarkHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkHelp == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence, so a root that is not a DrawerLayout throws
      // ClassCastException before send_red_packet and the later children are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.send_red_packet;
      TextView sendRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (sendRedPacket == null) {
        break missingId;
      }

      id = R.id.sl_packet_num;
      ShadowLayout slPacketNum = ViewBindings.findChildViewById(rootView, id);
      if (slPacketNum == null) {
        break missingId;
      }

      id = R.id.tv_amount_tips;
      TextView tvAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTips == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_chain_remark;
      TextView tvChainRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvChainRemark == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_packet_num;
      TextView tvPacketNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketNum == null) {
        break missingId;
      }

      id = R.id.tv_packet_num_tips;
      TextView tvPacketNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketNumTips == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_selected_token;
      TextView tvSelectedToken = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedToken == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast again here, so the rootView and drawerLayout arguments are the same
      // instance.
      return new ActivitySendRedPacketBinding((DrawerLayout) rootView, ctbTitle, etAmount,
          etPacketNum, etRemark, fcvContainer, ivPacketType, ivRemarkHelp, drawerLayout,
          sendRedPacket, slPacketNum, tvAmountTips, tvBalance, tvChainRemark, tvGroupNum,
          tvPacketNum, tvPacketNumTips, tvRemarkCount, tvSelectedToken, tvToken, tvTokenName,
          tvTotal);
    }
    // Reached only through a break. The name is resolved from the id that the failing lookup left
    // behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
