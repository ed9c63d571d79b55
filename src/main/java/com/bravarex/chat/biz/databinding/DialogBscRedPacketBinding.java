/*
 * Wraps the red packet dialog layout, rooted at a FrameLayout, and exposes its avatar and eight
 * text views as final fields. inflate creates the view tree without a parent and passes it to
 * bind. bind looks up the nine children in a fixed order and stops at the first one that is
 * absent, throwing with its resource name. Otherwise it passes every view to the constructor.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.widget.ChatAvatarView;

public final class DialogBscRedPacketBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * 币种类型.
   */
  @NonNull
  public final TextView coinType;

  /**
   * 头像.
   */
  @NonNull
  public final ChatAvatarView avatarView;

  /**
   * 打开红包按钮.
   */
  @NonNull
  public final TextView openButton;

  /**
   * 备注.
   */
  @NonNull
  public final TextView remarkText;

  /**
   * 金额.
   */
  @NonNull
  public final TextView amountText;

  /**
   * 详情.
   */
  @NonNull
  public final TextView detailText;

  /**
   * 用户名.
   */
  @NonNull
  public final TextView nameText;

  /**
   * 状态.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Bound to R.id.tv_withdraw; like every field here it is final, so it is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final TextView withdrawText;

  /**
   * Arguments come in the same order bind looks the views up, which is the alphabetical order of
   * their IDs. Swapping two TextView arguments would still compile but would bind the wrong views.
   */
  public DialogBscRedPacketBinding(@NonNull FrameLayout rootView, @NonNull TextView coinType,
      @NonNull ChatAvatarView avatarView, @NonNull TextView openButton,
      @NonNull TextView remarkText, @NonNull TextView amountText, @NonNull TextView detailText,
      @NonNull TextView nameText, @NonNull TextView statusText, @NonNull TextView withdrawText) {
    this.rootView = rootView;
    this.coinType = coinType;
    this.avatarView = avatarView;
    this.openButton = openButton;
    this.remarkText = remarkText;
    this.amountText = amountText;
    this.detailText = detailText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.withdrawText = withdrawText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBscRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_bsc_red_packet, null, false));
  }

  @NonNull
  public static DialogBscRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coin_type;
      TextView coinType = ViewBindings.findChildViewById(rootView, id);
      if (coinType == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // findChildViewById returns a generic type, so if the view with iv_head is not a
      // ChatAvatarView the assignment throws ClassCastException rather than taking the
      // missing-view path.
      ChatAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.open;
      // R.id.open must be a TextView in this layout, while DialogRedEnvelopeBinding reads the same
      // ID as an ImageView, so the two layouts must give it different view types.
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView withdrawText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogBscRedPacketBinding((FrameLayout) rootView, coinType, avatarView, openButton,
          remarkText, amountText, detailText, nameText, statusText, withdrawText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
