/*
 * Holds typed views for the activity_red_packet_record layout. Its root is a DrawerLayout
 * containing a drawer section, a FragmentContainerView, an ImageView, a RelativeLayout, a
 * SegmentTabLayout and a TextView. bind finds each child by id, wraps the drawer section in its
 * own PacketRecordsDrawerBinding, and passes everything to the constructor. inflate just inflates
 * without a parent and calls bind.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.bravarex.chat.biz.R;

public final class ActivityRedPacketRecordBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * A nested binding over the view found at drawer_content rather than a raw view, so that
   * section's children are reached through this object.
   */
  @NonNull
  public final PacketRecordsDrawerBinding drawerContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same instance as rootView; bind supplies it by casting the root, not by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SegmentTabLayout stlTitle;

  @NonNull
  public final TextView tvDate;

  /**
   * Assigns the given references without checking them; bind is where presence is verified.
   */
  public ActivityRedPacketRecordBinding(@NonNull DrawerLayout root,
      @NonNull PacketRecordsDrawerBinding drawerContent, @NonNull FragmentContainerView fcvContainer,
      @NonNull ImageView ivBack, @NonNull DrawerLayout drawerRoot,
      @NonNull RelativeLayout rlTitle, @NonNull SegmentTabLayout stlTitle,
      @NonNull TextView tvDate) {
    this.rootView = root;
    this.drawerContent = drawerContent;
    this.ivBack = ivBack;
    this.drawerRoot = drawerRoot;
    this.rlTitle = rlTitle;
    this.stlTitle = stlTitle;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the DrawerLayout comes back detached.
    return bind(inflater.inflate(R.layout.activity_red_packet_record, null, false));
  }

  @NonNull
  public static ActivityRedPacketRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_content;
      View drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }
      // The drawer view is bound as soon as it is found, before fcv_container and later ids are
      // checked. So PacketRecordsDrawerBinding.bind runs even if a later view here turns out to be
      // missing.
      PacketRecordsDrawerBinding binding_drawerContent = PacketRecordsDrawerBinding.bind(drawerContent);

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Needs no id because the root itself is the drawer; the cast throws ClassCastException when
      // the root is not a DrawerLayout.
      DrawerLayout drawerRoot = (DrawerLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.stl_title;
      SegmentTabLayout stlTitle = ViewBindings.findChildViewById(rootView, id);
      if (stlTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ActivityRedPacketRecordBinding((DrawerLayout) rootView, binding_drawerContent,
          fcvContainer, ivBack, drawerRoot, rlTitle, stlTitle, tvDate);
    }
    // Example: if fcv_container is absent, id holds R.id.fcv_container when the block is left, and
    // the message names it. The drawer binding made above is then discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
