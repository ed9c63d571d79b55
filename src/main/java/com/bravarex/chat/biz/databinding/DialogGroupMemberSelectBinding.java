/*
 * Wraps the group member selection dialog layout: a LinearLayout root with a search box, a member
 * list, a confirm text and a selected-count text. inflate creates the tree and hands it to bind,
 * which requires all four children and fails on the first one missing.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.R;

public final class DialogGroupMemberSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * dialog 成员搜索框.
   */
  @NonNull
  public final EditText memberSearch;

  /**
   * 成员列表.
   */
  @NonNull
  public final RecyclerView memberList;

  /**
   * dialog 确认.
   */
  @NonNull
  public final TextView confirmText;

  /**
   * dialog 已选择人数.
   */
  @NonNull
  public final TextView selectedCountText;

  /**
   * All five references are fixed at construction and the binding holds no other state, so text or
   * list changes go straight to these views.
   */
  public DialogGroupMemberSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText memberSearch, @NonNull RecyclerView memberList,
      @NonNull TextView confirmText, @NonNull TextView selectedCountText) {
    this.rootView = rootView;
    this.memberSearch = memberSearch;
    this.memberList = memberList;
    this.confirmText = confirmText;
    this.selectedCountText = selectedCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached until the caller adds getRoot()
    // to a container.
    return bind(inflater.inflate(R.layout.dialog_group_member_select, null, false));
  }

  @NonNull
  public static DialogGroupMemberSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_member_search, rv_members, tv_confirm, tv_selected_count. If
    // only tv_confirm were absent, the first two would succeed, id would be left at
    // R.id.tv_confirm, and tv_selected_count would not be searched.
    missingId: {
      id = R.id.et_member_search;
      EditText memberSearch = ViewBindings.findChildViewById(rootView, id);
      if (memberSearch == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }

      return new DialogGroupMemberSelectBinding((LinearLayout) rootView, memberSearch, memberList,
          confirmText, selectedCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
