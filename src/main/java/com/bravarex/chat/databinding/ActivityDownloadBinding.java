/*
 * Binds the activity_download layout under a LinearLayout root: a title bar, a QR ImageView, three
 * LinearLayouts, a RelativeLayout share area, and two text views for copying an address and
 * showing a download URL. bind requires all nine ids, checks them in the order they are written,
 * and throws on the first one absent, so a later missing id is only reported once the earlier ones
 * exist. inflate is the shortcut that inflates the layout detached and then binds it.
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
import com.bravarex.widget.CustomTitleBar;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ImageView ivMyQr;

  @NonNull
  public final LinearLayout llDownloadNow;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShareChat;

  @NonNull
  public final RelativeLayout rlShareView;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvDownloadUrl;

  public ActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull CustomTitleBar titleBar,
      @NonNull ImageView ivAppLogo, @NonNull ImageView ivMyQr,
      @NonNull LinearLayout llDownloadNow, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llShareChat, @NonNull RelativeLayout rlShareView,
      @NonNull TextView tvCopyAddress, @NonNull TextView tvDownloadUrl) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivMyQr = ivMyQr;
    this.llDownloadNow = llDownloadNow;
    this.llSave = llSave;
    this.llShareChat = llShareChat;
    this.rlShareView = rlShareView;
    this.tvCopyAddress = tvCopyAddress;
    this.tvDownloadUrl = tvDownloadUrl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parent here; the caller must attach
    // getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_download, null, false));
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id
    // identifies exactly that view for the exception below.
    missingId: {
      // The title bar is found by the id ctb_title, the same id the other screens' bindings use
      // for their title bars.
      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // iv_app_logo is required: if the layout lacks it, bind throws here before the QR image is
      // looked up.
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_my_qr;
      ImageView ivMyQr = ViewBindings.findChildViewById(rootView, id);
      if (ivMyQr == null) {
        break missingId;
      }

      id = R.id.ll_download_now;
      LinearLayout llDownloadNow = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadNow == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      // The id is ll_share_chat33 while the field is llShareChat, so a search by the field name
      // alone will not find this id in the layout.
      id = R.id.ll_share_chat33;
      LinearLayout llShareChat = ViewBindings.findChildViewById(rootView, id);
      if (llShareChat == null) {
        break missingId;
      }

      id = R.id.rl_share_view;
      RelativeLayout rlShareView = ViewBindings.findChildViewById(rootView, id);
      if (rlShareView == null) {
        break missingId;
      }

      id = R.id.tv_copy_address;
      TextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = R.id.tv_download_url;
      TextView tvDownloadUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUrl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityDownloadBinding((LinearLayout) rootView, titleBar, ivAppLogo, ivMyQr,
          llDownloadNow, llSave, llShareChat, rlShareView, tvCopyAddress, tvDownloadUrl);
    }
    // Example: if only tv_download_url is missing, every earlier lookup succeeds, id ends as
    // R.id.tv_download_url, and the exception message ends with :id/tv_download_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
