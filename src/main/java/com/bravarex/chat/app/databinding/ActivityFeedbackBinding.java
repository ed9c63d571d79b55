/*
 * Binds the activity_feedback layout to typed references. inflate creates the tree from the layout
 * resource and bind resolves eleven required children by ID in order, building the binding only
 * when every one is present. A missing ID stops the search and becomes a NullPointerException
 * naming the resource, and getRoot returns the LinearLayout root for the caller to attach.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
      @NonNull ImageView ivMyQr, @NonNull LinearLayout llSave, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareChat33, @NonNull RelativeLayout rlShareView,
      @NonNull View shareHead, @NonNull TextView tvCopyAddress, @NonNull TextView tvName,
      @NonNull TextView tvTips, @NonNull TextView tvUid) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is returned unattached, with no parent LayoutParams applied
    // from its layout_* attributes.
    return bind(inflater.inflate(R.layout.activity_feedback, null, false));
  }

  /**
   * Searches below rootView for each ID; the order of lookups decides which ID is reported when
   * more than one is missing.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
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

      // share_head is taken as a plain View, so any view type declared for it in the layout will
      // bind.
      id = R.id.share_head;
      View shareHead = ViewBindings.findChildViewById(rootView, id);
      if (shareHead == null) {
        break missingId;
      }

      id = R.id.tv_copy_address;
      TextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      // Any view with this ID below the root matches; findChildViewById takes the first match it
      // reaches while traversing the children.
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // every child lookup passed.
      return new ActivityFeedbackBinding((LinearLayout) rootView, ctbTitle, ivMyQr, llSave, llShare,
          llShareChat33, rlShareView, shareHead, tvCopyAddress, tvName, tvTips, tvUid);
    }
    // For example, if iv_my_qr is missing, the lookups stop right after ctb_title and the message
    // names iv_my_qr's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
