/*
 * Exposes the app-update dialog's views as typed final fields. These are TextViews for size,
 * version, tip, percent, description, install, cancel and update, plus LinearLayout rows and a
 * ProgressBar. inflate builds the dialog tree unattached and passes it to bind. bind requires all
 * thirteen ids to be present under the root, checked one by one in a fixed order. It throws on the
 * first one that is missing, so a returned binding is complete.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUpdateProgress;

  @NonNull
  public final TextView tvApkSize;

  @NonNull
  public final TextView tvApkVersion;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvUpdatePercent;

  @NonNull
  public final TextView tvUpdateTip;

  @NonNull
  public final LinearLayout updateAction;

  @NonNull
  public final TextView updateBtnCancel;

  @NonNull
  public final TextView updateBtnUpdate;

  @NonNull
  public final TextView updateDesc;

  @NonNull
  public final ProgressBar updateProgress;

  /**
   * Parameters follow the same order as the lookups in bind, which passes each found view straight
   * through.
   */
  public DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llApkInfo,
      @NonNull LinearLayout llUpdateProgress, @NonNull TextView tvApkSize,
      @NonNull TextView tvApkVersion, @NonNull TextView tvDlgTitle, @NonNull TextView tvInstall,
      @NonNull TextView tvUpdatePercent, @NonNull TextView tvUpdateTip,
      @NonNull LinearLayout updateAction, @NonNull TextView updateBtnCancel,
      @NonNull TextView updateBtnUpdate, @NonNull TextView updateDesc,
      @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.llUpdateProgress = llUpdateProgress;
    this.tvApkSize = tvApkSize;
    this.tvApkVersion = tvApkVersion;
    this.tvInstall = tvInstall;
    this.tvUpdatePercent = tvUpdatePercent;
    this.tvUpdateTip = tvUpdateTip;
    this.updateAction = updateAction;
    this.updateBtnCancel = updateBtnCancel;
    this.updateBtnUpdate = updateBtnUpdate;
    this.updateDesc = updateDesc;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the dialog code must set getRoot() as its content itself.
    return bind(inflater.inflate(R.layout.dialog_app_update, null, false));
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in sequence, and the first null result breaks out with id still set to
    // it. For example, if tv_update_tip is absent, the seven lookups before it succeed and the
    // exception names tv_update_tip.
    missingId: {
      id = R.id.ll_apk_info;
      LinearLayout llApkInfo = ViewBindings.findChildViewById(rootView, id);
      if (llApkInfo == null) {
        break missingId;
      }

      id = R.id.ll_update_progress;
      LinearLayout llUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_apk_size;
      TextView tvApkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvApkSize == null) {
        break missingId;
      }

      id = R.id.tv_apk_version;
      TextView tvApkVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvApkVersion == null) {
        break missingId;
      }

      // tv_dlg_title is required: a layout without it makes bind throw even though every other
      // view is present.
      id = R.id.tv_dlg_title;
      TextView tvDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTitle == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_update_percent;
      TextView tvUpdatePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePercent == null) {
        break missingId;
      }

      id = R.id.tv_update_tip;
      TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      id = R.id.update_action;
      LinearLayout updateAction = ViewBindings.findChildViewById(rootView, id);
      if (updateAction == null) {
        break missingId;
      }

      id = R.id.update_btn_cancel;
      TextView updateBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnCancel == null) {
        break missingId;
      }

      id = R.id.update_btn_update;
      TextView updateBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnUpdate == null) {
        break missingId;
      }

      id = R.id.update_desc;
      TextView updateDesc = ViewBindings.findChildViewById(rootView, id);
      if (updateDesc == null) {
        break missingId;
      }

      // update_progress is the last lookup, so its absence is reported only after all twelve
      // earlier ids are found.
      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new DialogAppUpdateBinding((LinearLayout) rootView, llApkInfo, llUpdateProgress,
          tvApkSize, tvApkVersion, tvDlgTitle, tvInstall, tvUpdatePercent, tvUpdateTip,
          updateAction, updateBtnCancel, updateBtnUpdate, updateDesc, updateProgress);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
