/*
 * Binds the feedback layout to a typed holder. The layout has a title bar, an ImageView, three
 * LinearLayout rows, a RelativeLayout, a plain View and four text views. bind checks eleven child
 * IDs in order and throws naming the first one missing; only after all succeed does it cast the
 * root to LinearLayout and call the constructor. inflate builds the layout detached before calling
 * bind.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ImageView ivMyQr;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvUid;

  /**
   * Arguments follow the order of bind's lookups, from the title bar to tv_uid. The constructor
   * assigns the references without checks.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivMyQr, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShareChat33,
      @NonNull RelativeLayout rlShareView, @NonNull View shareHead, @NonNull TextView tvCopyAddress,
      @NonNull TextView tvName, @NonNull TextView tvTips, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.ivMyQr = ivMyQr;
    this.tvCopyAddress = tvCopyAddress;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates activity_feedback with no parent and attachToRoot false, so the caller decides
    // where the returned root is attached.
    return bind(inflater.inflate(R.layout.activity_feedback, null, false));
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out with that ID. A layout missing both
    // ll_share and tv_uid therefore reports ll_share.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_my_qr;
      ImageView ivMyQr = ViewBindings.findChildViewById(rootView, id);
      if (ivMyQr == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_chat33;
      LinearLayout llShareChat33 = ViewBindings.findChildViewById(rootView, id);
      if (llShareChat33 == null) {
        break missingId;
      }

      id = R.id.rl_share_view;
      RelativeLayout rlShareView = ViewBindings.findChildViewById(rootView, id);
      if (rlShareView == null) {
        break missingId;
      }

      id = R.id.share_head;
      // share_head is looked up as a plain View, so a view of any type with that ID passes this
      // check.
      View shareHead = ViewBindings.findChildViewById(rootView, id);
      if (shareHead == null) {
        break missingId;
      }

      id = R.id.tv_copy_address;
      TextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // The cast happens after all eleven lookups. A wrong root type therefore shows up as
      // ClassCastException only in a layout that has every required child.
      return new ActivityFeedbackBinding((LinearLayout) rootView, ctbTitle, ivMyQr, llSave,
          llShare, llShareChat33, rlShareView, shareHead, tvCopyAddress, tvName, tvTips, tvUid);
    }
    // For a missing tv_tips, the message is "Missing required view with ID: " followed by the
    // resource name ending in ":id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
