/*
 * Gives typed access to the activity_bsc_red_packet_record layout: a LinearLayout root holding a
 * CustomTitleBar, a ProgressBar, a RecyclerView and the TextViews tv_empty, tv_tab_received and
 * tv_tab_sent. inflate creates the detached hierarchy and delegates to bind. bind resolves all six
 * children by id before building the holder, so an instance exists only when the layout matched.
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

public final class ActivityBscRedPacketRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTabReceived;

  @NonNull
  public final TextView tvTabSent;

  /**
   * Assigns the references without validation; callers going through bind get the null checks,
   * direct callers do not.
   */
  public ActivityBscRedPacketRecordBinding(@NonNull LinearLayout root,
      @NonNull CustomTitleBar ctbTitle, @NonNull ProgressBar loadingView,
      @NonNull RecyclerView rvRecords, @NonNull TextView tvEmpty, @NonNull TextView tvTabReceived,
      @NonNull TextView tvTabSent) {
    this.rootView = root;
    this.ctbTitle = ctbTitle;
    this.loadingView = loadingView;
    this.rvRecords = rvRecords;
    this.tvEmpty = tvEmpty;
    this.tvTabReceived = tvTabReceived;
    this.tvTabSent = tvTabSent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityBscRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the returned root is not yet attached to anything; the
    // caller decides where it goes.
    return bind(inflater.inflate(R.layout.activity_bsc_red_packet_record, null, false));
  }

  @NonNull
  public static ActivityBscRedPacketRecordBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block skips construction and falls through to the error path with id
    // set to the lookup that failed.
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tab_received;
      TextView tvTabReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvTabReceived == null) {
        break missingId;
      }

      id = R.id.tv_tab_sent;
      TextView tvTabSent = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSent == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root of any type other than
      // LinearLayout makes this cast throw.
      return new ActivityBscRedPacketRecordBinding((LinearLayout) rootView, ctbTitle, loadingView,
          rvRecords, tvEmpty, tvTabReceived, tvTabSent);
    }
    // Example: if only tv_tab_sent is absent, the five earlier lookups succeed and id is left at
    // R.id.tv_tab_sent. The NullPointerException then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
