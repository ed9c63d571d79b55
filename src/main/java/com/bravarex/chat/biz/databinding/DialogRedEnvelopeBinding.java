/*
 * Wraps the red envelope dialog layout: a FrameLayout root with coin type, avatar image, open
 * image, remark and name views. inflate produces the tree, and bind resolves the five children,
 * building the binding only if each is found. Several IDs match those used by
 * DialogBscRedPacketBinding, but here iv_head is a RoundRectImageView and open is an ImageView.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.R;
import com.bravarex.widget.RoundRectImageView;

public final class DialogRedEnvelopeBinding implements ViewBinding {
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
  public final RoundRectImageView avatarImage;

  /**
   * 打开红包按钮.
   */
  @NonNull
  public final ImageView openButton;

  /**
   * 备注.
   */
  @NonNull
  public final TextView remarkText;

  /**
   * 用户名.
   */
  @NonNull
  public final TextView nameText;

  public DialogRedEnvelopeBinding(@NonNull FrameLayout rootView, @NonNull TextView coinType,
      @NonNull RoundRectImageView avatarImage, @NonNull ImageView openButton,
      @NonNull TextView remarkText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.coinType = coinType;
    this.avatarImage = avatarImage;
    this.openButton = openButton;
    this.remarkText = remarkText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_red_envelope, null, false));
  }

  @NonNull
  public static DialogRedEnvelopeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in declared order, and the first null jumps out of the labeled block with id
      // still holding that view's ID for the error message.
      id = R.id.coin_type;
      TextView coinType = ViewBindings.findChildViewById(rootView, id);
      if (coinType == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundRectImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.open;
      // The generic return is cast to ImageView on assignment, so a different view type under
      // R.id.open throws ClassCastException instead of reaching the missing-view error.
      ImageView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new DialogRedEnvelopeBinding((FrameLayout) rootView, coinType, avatarImage, openButton,
          remarkText, nameText);
    }
    // getResourceName turns the numeric ID into its package:id/name form. For example, when the
    // remark view is absent the message ends in id/remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
