/*
 * Binds the item_bsc_claim_record layout, a RelativeLayout root holding four TextViews, to a typed
 * holder that callers reach through getRoot(). inflate() builds the view tree with no parent and
 * passes it to bind(). bind() looks up each required child ID in a fixed order, then either builds
 * the holder or throws an exception that names the first ID it could not find.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;

public final class ItemBscClaimRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemBscClaimRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvAmount, @NonNull TextView tvBest,
      @NonNull TextView tvClaimTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBscClaimRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams for the root, so the container the
    // caller later adds it to decides its size.
    return bind(inflater.inflate(R.layout.item_bsc_claim_record, null, false));
  }

  @NonNull
  public static ItemBscClaimRecordBinding bind(@NonNull View rootView) {
    // On the first missing child view, id names it for the exception below.
    int id;
    // Every successful path returns inside this labelled block, and each break jumps past it, so
    // the lines after the block run only when a child lookup has failed. The cast to
    // RelativeLayout throws ClassCastException if the inflated root is some other view type.
    missingId: {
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

      id = R.id.tv_best;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_claim_time;
      TextView tvClaimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTime == null) {
        break missingId;
      }

      return new ItemBscClaimRecordBinding((RelativeLayout) rootView, tvAddress, tvAmount, tvBest,
          tvClaimTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
