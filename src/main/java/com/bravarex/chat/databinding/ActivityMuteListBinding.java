/*
 * Binds the activity_mute_list layout, a title bar, a RecyclerView, a SideBar and a TextView under
 * a LinearLayout root, to typed fields. bind checks ctb_title, dialog, rv_mute and sideBar in that
 * order. It builds the binding only if all four exist, and otherwise throws a NullPointerException
 * with the first missing ID's resource name.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.widget.SideBar;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityMuteListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final RecyclerView rvMute;

  @NonNull
  public final SideBar sideBar;

  public ActivityMuteListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull TextView dialog, @NonNull RecyclerView rvMute,
      @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.dialog = dialog;
    this.rvMute = rvMute;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMuteListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_mute_list, null, false));
  }

  @NonNull
  public static ActivityMuteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      // The ID is the bare word dialog, and the view found is a TextView inside this layout, not a
      // Dialog window.
      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.rv_mute;
      RecyclerView rvMute = ViewBindings.findChildViewById(rootView, id);
      if (rvMute == null) {
        break missingId;
      }

      // This ID is written in camel case, sideBar, unlike the underscored IDs around it, so
      // renaming it to side_bar in the layout would make this lookup fail.
      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityMuteListBinding((LinearLayout) rootView, ctbTitle, dialog, rvMute, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
