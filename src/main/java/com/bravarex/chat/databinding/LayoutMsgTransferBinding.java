/*
 * Binds the layout_msg_transfer tree, a RelativeLayout root, to typed fields for a transfer
 * message: its ll_transfer container and three text views for the invalid state, the info and the
 * tips. bind walks six ids in order (fl_transfer, iv_transfer, ll_transfer, tv_invalid,
 * tv_transfer_info, tv_transfer_tips) and throws for the first absent one. Only after all six are
 * found does it pass them to the constructor.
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

public final class LayoutMsgTransferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout transferLayout;

  @NonNull
  public final TextView invalidText;

  @NonNull
  public final TextView transferInfoText;

  @NonNull
  public final TextView transferTipsText;

  public LayoutMsgTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTransfer, @NonNull ImageView transferIcon,
      @NonNull LinearLayout transferLayout, @NonNull TextView invalidText,
      @NonNull TextView transferInfoText, @NonNull TextView transferTipsText) {
    this.rootView = rootView;
    this.transferLayout = transferLayout;
    this.invalidText = invalidText;
    this.transferInfoText = transferInfoText;
    this.transferTipsText = transferTipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root detached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so attaching happens only through the addView
    // below, after which bind reads the same root.
    View root = inflater.inflate(R.layout.layout_msg_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The six lookups share id in a fixed order. For a tree lacking only tv_transfer_info, the
    // first four succeed, id is R.id.tv_transfer_info at the break, and tv_transfer_tips is
    // skipped.
    missingId: {
      id = R.id.fl_transfer;
      FrameLayout flTransfer = ViewBindings.findChildViewById(rootView, id);
      if (flTransfer == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView transferIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferIcon == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView invalidText = ViewBindings.findChildViewById(rootView, id);
      if (invalidText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_info;
      TextView transferInfoText = ViewBindings.findChildViewById(rootView, id);
      if (transferInfoText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_tips;
      TextView transferTipsText = ViewBindings.findChildViewById(rootView, id);
      if (transferTipsText == null) {
        break missingId;
      }

      return new LayoutMsgTransferBinding((RelativeLayout) rootView, flTransfer, transferIcon,
          transferLayout, invalidText, transferInfoText, transferTipsText);
    }
    // Runs only after a break, converting the last id tried into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
