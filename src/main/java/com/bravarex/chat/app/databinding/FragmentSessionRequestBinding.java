/*
 * Binds the session request layout, whose root is a FrameLayout, to a binding object. inflate
 * builds the tree without a parent and hands it to bind. bind checks the button, the icon, the fee
 * row and the text views in a fixed order. A complete tree yields a binding holding the root; the
 * first absent id ends the search with an exception naming it.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class FragmentSessionRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Stores only rootView; the fourteen other arguments, rootLayout included, are not kept in
   * fields.
   */
  public FragmentSessionRequestBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull FrameLayout rootLayout, @NonNull ImageView ivDappIcon,
      @NonNull LinearLayout llSetFee, @NonNull TextView tvCancel, @NonNull TextView tvDappName,
      @NonNull TextView tvDappUrl, @NonNull TextView tvFee, @NonNull TextView tvInAddress,
      @NonNull TextView tvLevel, @NonNull TextView tvOutAddress, @NonNull TextView tvPayMsg,
      @NonNull TextView tvValue, @NonNull TextView tvWcFee) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentSessionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is left detached, so its own layout attributes are read without a parent's
    // layout parameters.
    return bind(inflater.inflate(R.layout.fragment_session_request, null, false));
  }

  @NonNull
  public static FragmentSessionRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable must be assigned before each lookup so that a break reports the view that
    // was actually missing.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root itself rather than a child, so it needs no lookup or null check; it is the same
      // object passed as rootView below.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.iv_dapp_icon;
      ImageView ivDappIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDappIcon == null) {
        break missingId;
      }

      id = R.id.ll_set_fee;
      LinearLayout llSetFee = ViewBindings.findChildViewById(rootView, id);
      if (llSetFee == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_dapp_url;
      TextView tvDappUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDappUrl == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_in_address;
      TextView tvInAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInAddress == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_out_address;
      TextView tvOutAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOutAddress == null) {
        break missingId;
      }

      id = R.id.tv_pay_msg;
      TextView tvPayMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMsg == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_wc_fee;
      TextView tvWcFee = ViewBindings.findChildViewById(rootView, id);
      if (tvWcFee == null) {
        break missingId;
      }

      // Every view was found, so both rootView and rootLayout are the same root cast to
      // FrameLayout.
      return new FragmentSessionRequestBinding((FrameLayout) rootView, btnNext, rootLayout,
          ivDappIcon, llSetFee, tvCancel, tvDappName, tvDappUrl, tvFee, tvInAddress, tvLevel,
          tvOutAddress, tvPayMsg, tvValue, tvWcFee);
    }
    // Example: when tv_level is missing, lookups up to tv_in_address succeed, id still holds
    // R.id.tv_level at the break, and getResourceName turns it into package:id/tv_level for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
