/*
 * Checks and wraps the views of the fragment_session_request layout, whose root is a FrameLayout.
 * inflate builds the view tree and hands its root to bind. bind looks up thirteen child ids in a
 * fixed order and casts each result to its declared widget type. It returns a binding only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 * The binding exposes the root through rootView and getRoot.
 */
package com.bravarex.chat.databinding;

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

import com.bravarex.chat.R;

/**
 * Instances exist only after bind has confirmed all thirteen children, so holding one means the
 * layout was complete when it was bound.
 */
public final class FragmentSessionRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentSessionRequestBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
                                        @NonNull FrameLayout root, @NonNull ImageView ivDappIcon,
                                        @NonNull LinearLayout llSetFee, @NonNull TextView tvCancel,
                                        @NonNull TextView tvDappName, @NonNull TextView tvDappUrl,
                                        @NonNull TextView tvFee, @NonNull TextView tvInAddress,
                                        @NonNull TextView tvLevel, @NonNull TextView tvOutAddress,
                                        @NonNull TextView tvPayMsg, @NonNull TextView tvValue,
                                        @NonNull TextView tvWcFee) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached, so the caller must place getRoot()
    // in a container.
    return bind(inflater.inflate(R.layout.fragment_session_request, null, false));
  }

  @NonNull
  public static FragmentSessionRequestBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the labelled block with the id of the missing view.
    int id;
    // Ids are checked in this order: btn_next, iv_dapp_icon, ll_set_fee, tv_cancel, tv_dapp_name,
    // tv_dapp_url, tv_fee, tv_in_address, tv_level, tv_out_address, tv_pay_msg, tv_value,
    // tv_wc_fee. If ll_set_fee and tv_wc_fee are both absent, id holds R.id.ll_set_fee at the
    // break and only that id is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root cast runs right after btn_next is found. A root that is not a FrameLayout throws
      // ClassCastException here, before any later id is checked.
      FrameLayout root = (FrameLayout) rootView;

      // The generic lookup is cast to ImageView on assignment, so a view with id iv_dapp_icon of
      // another type fails with ClassCastException, not the missing-view message.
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

      // rootView already passed the FrameLayout cast above, so this cast cannot fail.
      return new FragmentSessionRequestBinding((FrameLayout) rootView, btnNext, root, ivDappIcon,
          llSetFee, tvCancel, tvDappName, tvDappUrl, tvFee, tvInAddress, tvLevel, tvOutAddress,
          tvPayMsg, tvValue, tvWcFee);
    }
    // getResourceName turns the id left by the failed check into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
