/*
 * Binds the activity_qr_code layout, giving typed access to the title bar, a ChatAvatarView, the
 * ImageView under iv_my_qr and four TextViews. bind looks up nine required IDs in order, from
 * ctb_title to tv_uid, including rl_share_view and share_head. It builds the binding only if every
 * lookup succeeds. The first lookup that fails ends the search, and its resource name goes into a
 * NullPointerException.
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
import com.bravarex.chat.biz.widget.ChatAvatarView;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ChatAvatarView ivAvatar;

  @NonNull
  public final ImageView ivMyQr;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUid;

  /**
   * Four TextView parameters share one type at the end of the list, so their order in bind's call
   * alone decides which field points at which view.
   */
  public ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar ctbTitle,
      @NonNull ChatAvatarView ivAvatar, @NonNull ImageView ivMyQr,
      @NonNull RelativeLayout rlShareView, @NonNull View shareHead,
      @NonNull TextView tvCopyAddress, @NonNull TextView tvName, @NonNull TextView tvTips,
      @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.ivAvatar = ivAvatar;
    this.ivMyQr = ivMyQr;
    this.tvCopyAddress = tvCopyAddress;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_qr_code, null, false));
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The result is cast on assignment, so a view under iv_avatar that is not a ChatAvatarView
      // throws ClassCastException instead of the missing-ID error.
      ChatAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_my_qr;
      ImageView ivMyQr = ViewBindings.findChildViewById(rootView, id);
      if (ivMyQr == null) {
        break missingId;
      }

      id = R.id.rl_share_view;
      RelativeLayout rlShareView = ViewBindings.findChildViewById(rootView, id);
      if (rlShareView == null) {
        break missingId;
      }

      id = R.id.share_head;
      // share_head is looked up as a plain View, so any view type under that ID satisfies this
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

      // Reached only once all nine lookups are non-null; the root cast requires a LinearLayout.
      return new ActivityQrCodeBinding((LinearLayout) rootView, ctbTitle, ivAvatar, ivMyQr,
          rlShareView, shareHead, tvCopyAddress, tvName, tvTips, tvUid);
    }
    // For example, if tv_tips were absent, the seven earlier lookups would succeed, and the
    // message would name the tv_tips entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
