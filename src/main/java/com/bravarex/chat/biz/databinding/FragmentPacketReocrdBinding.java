/*
 * Wraps the packet record fragment layout: a LinearLayout root holding a record list, a
 * SmartRefreshLayout and two text views. inflate builds the tree without a parent, and bind
 * resolves the four children, failing on the first absent one. Unlike the other bindings here, the
 * root is stored in a field named root, which getRoot returns.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPacketReocrdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * 记录总数量.
   */
  @NonNull
  public final TextView totalNumText;

  @NonNull
  public final TextView typeTipsText;

  public FragmentPacketReocrdBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recordList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView totalNumText, @NonNull TextView typeTipsText) {
    this.root = root;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    this.totalNumText = totalNumText;
    this.typeTipsText = typeTipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPacketReocrdBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_packet_reocrd, null, false));
  }

  @NonNull
  public static FragmentPacketReocrdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before srl_refresh, so a layout lacking both reports rv_records.
      // findChildViewById skips the root itself and searches only the views below it.
      id = R.id.rv_records;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // A view under srl_refresh that is not a SmartRefreshLayout throws ClassCastException on
      // this assignment.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView totalNumText = ViewBindings.findChildViewById(rootView, id);
      if (totalNumText == null) {
        break missingId;
      }

      id = R.id.tv_type_tips;
      TextView typeTipsText = ViewBindings.findChildViewById(rootView, id);
      if (typeTipsText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentPacketReocrdBinding((LinearLayout) rootView, recordList, refreshLayout,
          totalNumText, typeTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
