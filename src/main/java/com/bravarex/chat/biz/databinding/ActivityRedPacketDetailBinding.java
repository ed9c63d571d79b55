/*
 * Maps the activity_red_packet_detail layout onto final fields: a LinearLayout root containing a
 * CustomTitleBar, a ChatAvatarView, a RecyclerView and five TextViews. bind finds the eight
 * children in declaration order and builds the holder only when all are present. inflate first
 * inflates the layout without a parent, then calls bind.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityRedPacketDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  /**
   * bind fetches this with the generic lookup and assigns the result to ChatAvatarView. If the
   * view under iv_avatar is some other type, the assignment throws ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final ChatAvatarView ivAvatar;

  @NonNull
  public final RecyclerView rvReceive;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoAsset;

  @NonNull
  public final TextView tvReceiveCount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the arguments exactly as passed; no lookup or null check happens here.
   */
  public ActivityRedPacketDetailBinding(@NonNull LinearLayout root,
      @NonNull CustomTitleBar ctbTitle, @NonNull ChatAvatarView ivAvatar,
      @NonNull RecyclerView rvReceive, @NonNull TextView tvAmount, @NonNull TextView tvGoAsset,
      @NonNull TextView tvReceiveCount, @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = root;
    this.ctbTitle = ctbTitle;
    this.ivAvatar = ivAvatar;
    this.rvReceive = rvReceive;
    this.tvAmount = tvAmount;
    this.tvGoAsset = tvGoAsset;
    this.tvReceiveCount = tvReceiveCount;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout's root is returned detached because no parent is given and attachToRoot is false.
    return bind(inflater.inflate(R.layout.activity_red_packet_detail, null, false));
  }

  @NonNull
  public static ActivityRedPacketDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup so the error path below always reports the id of
    // the lookup that came back null.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_receive;
      RecyclerView rvReceive = ViewBindings.findChildViewById(rootView, id);
      if (rvReceive == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_go_asset;
      TextView tvGoAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAsset == null) {
        break missingId;
      }

      id = R.id.tv_receive_count;
      TextView tvReceiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCount == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight children exist at this point; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityRedPacketDetailBinding((LinearLayout) rootView, ctbTitle, ivAvatar,
          rvReceive, tvAmount, tvGoAsset, tvReceiveCount, tvRemark, tvTitle);
    }
    // Example: if iv_avatar is absent, the search stops after ctb_title and iv_avatar. Nothing
    // from rv_receive onward is looked up, and the message names iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
