/*
 * Wraps an inflated item_transaction view tree whose root is a LinearLayout, after checking that
 * it holds a copy icon and the address, amount, remark, status and time text views. inflate builds
 * a parentless tree from the layout and hands it to bind. bind looks up each required id among the
 * root's descendants and either returns the binding or throws. getRoot gives the caller the root
 * to place in a container.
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

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopyAddr,
      @NonNull TextView tvAddress, @NonNull TextView tvAmount, @NonNull TextView tvRemark,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_transaction, null, false));
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_copy_addr;
      ImageView ivCopyAddr = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyAddr == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTransactionBinding((LinearLayout) rootView, ivCopyAddr, tvAddress, tvAmount,
          tvRemark, tvStatus, tvTime);
    }
    // Example: if iv_copy_addr and tv_address exist but tv_amount does not, id still holds
    // R.id.tv_amount, so the message ends with its package-qualified name, such as
    // com.bravarex.chat.wallet:id/tv_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
