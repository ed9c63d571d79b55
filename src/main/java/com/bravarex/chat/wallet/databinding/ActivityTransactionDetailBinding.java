/*
 * Gives typed access to the views of the activity_transaction_detail layout, whose root must be a
 * LinearLayout. The layout holds a title bar, a status ImageView, a LinearLayout container, an
 * AutoFitTextView and many TextViews. inflate creates the tree and hands it to bind. bind checks
 * each id it needs in a fixed order before calling the constructor, and stops with a
 * NullPointerException at the first id it cannot find. The stored references are final and read by
 * the caller after binding.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;
import com.bravarex.chat.wallet.widget.AutoFitTextView;
import com.bravarex.widget.CustomTitleBar;

/**
 * Implements ViewBinding, so getRoot hands back the root LinearLayout for the caller to attach.
 */
public final class ActivityTransactionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  /**
   * TextView under from_address, paired in the layout with toAddress under to_address.
   */
  @NonNull
  public final TextView fromAddress;

  /**
   * ImageView under iv_status, held next to tvStatus.
   */
  @NonNull
  public final ImageView ivStatus;

  /**
   * LinearLayout under ll_container, exposed as a container so the caller can change its children
   * or visibility.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView remoteNote;

  @NonNull
  public final TextView toAddress;

  /**
   * AutoFitTextView is a widget from this wallet module, found under tv_amount; its sizing
   * behaviour is defined in that class.
   */
  @NonNull
  public final AutoFitTextView tvAmount;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvStatus;

  /**
   * TextViews under tx_hash and tx_time; the binding holds no text of its own, so the caller fills
   * both in.
   */
  @NonNull
  public final TextView txHash;

  @NonNull
  public final TextView txTime;

  /**
   * The argument order matches the order of the lookups in bind; because every parameter is a
   * TextView or a view type, swapping two TextView arguments would still compile, so the order
   * must stay in step with the call below.
   */
  public ActivityTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull TextView fromAddress,
      @NonNull TextView fromAddressTips, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llContainer, @NonNull TextView localNote,
      @NonNull TextView localNoteTips, @NonNull TextView remoteNote,
      @NonNull TextView remoteNoteTips, @NonNull TextView toAddress,
      @NonNull TextView toAddressTips, @NonNull AutoFitTextView tvAmount,
      @NonNull TextView tvCoin, @NonNull TextView tvFee, @NonNull TextView tvHigh,
      @NonNull TextView tvStatus, @NonNull TextView txHash, @NonNull TextView txTime,
      @NonNull TextView txTimeTips) {
    // Assigns only the arguments that have a matching field; the others are used only as
    // constructor parameters.
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.fromAddress = fromAddress;
    this.ivStatus = ivStatus;
    this.llContainer = llContainer;
    this.remoteNote = remoteNote;
    this.toAddress = toAddress;
    this.tvAmount = tvAmount;
    this.tvCoin = tvCoin;
    this.tvFee = tvFee;
    this.tvHigh = tvHigh;
    this.tvStatus = tvStatus;
    this.txHash = txHash;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root before it is shown.
    return bind(inflater.inflate(R.layout.activity_transaction_detail, null, false));
  }

  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Checks follow the order of the lookups below, and the first null one decides the message;
    // for example, if local_note and tx_time_tips are both absent, local_note is reported and
    // tx_time_tips is never checked.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.from_address;
      TextView fromAddress = ViewBindings.findChildViewById(rootView, id);
      if (fromAddress == null) {
        break missingId;
      }

      id = R.id.from_address_tips;
      TextView fromAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressTips == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.local_note;
      TextView localNote = ViewBindings.findChildViewById(rootView, id);
      if (localNote == null) {
        break missingId;
      }

      id = R.id.local_note_tips;
      TextView localNoteTips = ViewBindings.findChildViewById(rootView, id);
      if (localNoteTips == null) {
        break missingId;
      }

      id = R.id.remote_note;
      TextView remoteNote = ViewBindings.findChildViewById(rootView, id);
      if (remoteNote == null) {
        break missingId;
      }

      id = R.id.remote_note_tips;
      TextView remoteNoteTips = ViewBindings.findChildViewById(rootView, id);
      if (remoteNoteTips == null) {
        break missingId;
      }

      id = R.id.to_address;
      TextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.to_address_tips;
      TextView toAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (toAddressTips == null) {
        break missingId;
      }

      // The lookup for tv_amount returns the type the caller asks for through an unchecked cast,
      // so a view of another class under this id throws ClassCastException here instead of
      // returning null.
      id = R.id.tv_amount;
      AutoFitTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tx_hash;
      TextView txHash = ViewBindings.findChildViewById(rootView, id);
      if (txHash == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_time_tips;
      TextView txTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (txTimeTips == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root of the inflated layout is a
      // different type, even when every child lookup succeeded.
      return new ActivityTransactionDetailBinding((LinearLayout) rootView, ctbTitle, fromAddress,
          fromAddressTips, ivStatus, llContainer, localNote, localNoteTips, remoteNote,
          remoteNoteTips, toAddress, toAddressTips, tvAmount, tvCoin, tvFee, tvHigh, tvStatus,
          txHash, txTime, txTimeTips);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName gives its full
    // package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
