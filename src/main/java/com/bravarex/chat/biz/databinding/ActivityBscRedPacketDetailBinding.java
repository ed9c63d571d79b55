/*
 * Holds typed references to the views of the activity_bsc_red_packet_detail layout: a LinearLayout
 * root with a CustomTitleBar, a ProgressBar, a RecyclerView and seven TextViews. inflate builds
 * the hierarchy with no parent and passes it to bind. bind looks up every required child by id in
 * a fixed order and only then runs the constructor. A caller that already has the inflated root
 * can call bind directly. The object keeps no state beyond these final references, and getRoot
 * hands back the root view.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityBscRedPacketDetailBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvClaimed;

  @NonNull
  public final TextView tvMyAmount;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Stores each argument as given, with no checks. Only the bind path guarantees that none of them
   * is null and that all belong to one hierarchy.
   */
  public ActivityBscRedPacketDetailBinding(@NonNull LinearLayout root,
      @NonNull CustomTitleBar ctbTitle, @NonNull ProgressBar loadingView,
      @NonNull RecyclerView rvRecords, @NonNull TextView tvAmount, @NonNull TextView tvClaimed,
      @NonNull TextView tvMyAmount, @NonNull TextView tvSendTime, @NonNull TextView tvStatus,
      @NonNull TextView tvType, @NonNull TextView tvWithdraw) {
    this.rootView = root;
    this.ctbTitle = ctbTitle;
    this.loadingView = loadingView;
    this.rvRecords = rvRecords;
    this.tvAmount = tvAmount;
    this.tvClaimed = tvClaimed;
    this.tvMyAmount = tvMyAmount;
    this.tvSendTime = tvSendTime;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityBscRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, detached. Any layout_
    // attributes on that root have no effect until it is added to a parent.
    return bind(inflater.inflate(R.layout.activity_bsc_red_packet_detail, null, false));
  }

  @NonNull
  public static ActivityBscRedPacketDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a view is absent the break leaves id naming
    // the first missing view in this order; views after it are never looked up.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_claimed;
      TextView tvClaimed = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimed == null) {
        break missingId;
      }

      id = R.id.tv_my_amount;
      TextView tvMyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAmount == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // every child was found.
      return new ActivityBscRedPacketDetailBinding((LinearLayout) rootView, ctbTitle, loadingView,
          rvRecords, tvAmount, tvClaimed, tvMyAmount, tvSendTime, tvStatus, tvType, tvWithdraw);
    }
    // Example: if ctb_title through tv_amount exist but tv_claimed does not, id still holds
    // R.id.tv_claimed here. The message then ends with that id's full resource name, of the form
    // package:id/tv_claimed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
