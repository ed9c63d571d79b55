/*
 * Binds fragment_search_chat_log: a FrameLayout root with an included layout bound as
 * LayoutSearchEmptyBinding, a LinearLayout, a RecyclerView and a TextView. inflate gives the
 * detached root. bind resolves the four children in order, wraps ll_empty in its own binding, and
 * throws naming the first missing id.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.databinding.LayoutSearchEmptyBinding;

public final class FragmentSearchChatLogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding from the chat.biz databinding package rather than this one, built from the view
   * found under ll_empty.
   */
  @NonNull
  public final LayoutSearchEmptyBinding llEmpty;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RecyclerView rvResultLogs;

  @NonNull
  public final TextView tvScope;

  public FragmentSearchChatLogBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchEmptyBinding llEmpty, @NonNull LinearLayout llResult,
      @NonNull RecyclerView rvResultLogs, @NonNull TextView tvScope) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llResult = llResult;
    this.rvResultLogs = rvResultLogs;
    this.tvScope = tvScope;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChatLogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_search_chat_log, null, false));
  }

  @NonNull
  public static FragmentSearchChatLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups, so a failure thrown by this nested bind stops the
      // method before ll_result is checked.
      LayoutSearchEmptyBinding binding_llEmpty = LayoutSearchEmptyBinding.bind(llEmpty);

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rv_result_logs;
      RecyclerView rvResultLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvResultLogs == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; any other type raises ClassCastException
      // here.
      return new FragmentSearchChatLogBinding((FrameLayout) rootView, binding_llEmpty, llResult,
          rvResultLogs, tvScope);
    }
    // Example: ll_empty and ll_result are found but rv_result_logs is null, which leaves id at
    // R.id.rv_result_logs; getResourceName turns that id into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
