/*
 * Maps the setting-center layout onto final fields: a title bar, two icons, two LinearLayout rows
 * and two SwitchView toggles. inflate creates the tree unattached and forwards it to bind. bind
 * resolves each child by id in declaration order. A returned binding therefore has all seven
 * children. The first absent id stops the process with an exception that names it.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;
import com.bravarex.widget.SwitchView;

public final class ActivitySettingCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ImageView ivSetCall;

  @NonNull
  public final ImageView ivSetMsg;

  @NonNull
  public final LinearLayout llSysNewCall;

  @NonNull
  public final LinearLayout llSysNewMsg;

  /**
   * The binding only holds the two SwitchView references; it neither reads nor sets their on/off
   * state.
   */
  @NonNull
  public final SwitchView newCall;

  @NonNull
  public final SwitchView newMsg;

  public ActivitySettingCenterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivSetCall, @NonNull ImageView ivSetMsg,
      @NonNull LinearLayout llSysNewCall, @NonNull LinearLayout llSysNewMsg,
      @NonNull SwitchView newCall, @NonNull SwitchView newMsg) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.ivSetCall = ivSetCall;
    this.ivSetMsg = ivSetMsg;
    this.llSysNewCall = llSysNewCall;
    this.llSysNewMsg = llSysNewMsg;
    this.newCall = newCall;
    this.newMsg = newMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller gets the bare root and must attach it
    // itself.
    return bind(inflater.inflate(R.layout.activity_setting_center, null, false));
  }

  @NonNull
  public static ActivitySettingCenterBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order. If only new_msg is missing, the first six succeed, id holds
    // R.id.new_msg at the break, and the exception names new_msg.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_set_call;
      ImageView ivSetCall = ViewBindings.findChildViewById(rootView, id);
      if (ivSetCall == null) {
        break missingId;
      }

      id = R.id.iv_set_msg;
      ImageView ivSetMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSetMsg == null) {
        break missingId;
      }

      id = R.id.ll_sys_new_call;
      LinearLayout llSysNewCall = ViewBindings.findChildViewById(rootView, id);
      if (llSysNewCall == null) {
        break missingId;
      }

      id = R.id.ll_sys_new_msg;
      LinearLayout llSysNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSysNewMsg == null) {
        break missingId;
      }

      id = R.id.new_call;
      SwitchView newCall = ViewBindings.findChildViewById(rootView, id);
      if (newCall == null) {
        break missingId;
      }

      id = R.id.new_msg;
      SwitchView newMsg = ViewBindings.findChildViewById(rootView, id);
      if (newMsg == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivitySettingCenterBinding((LinearLayout) rootView, ctbTitle, ivSetCall,
          ivSetMsg, llSysNewCall, llSysNewMsg, newCall, newMsg);
    }
    // getResourceName expands the failed id into package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
