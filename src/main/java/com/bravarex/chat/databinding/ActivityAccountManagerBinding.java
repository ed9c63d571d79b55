/*
 * View binding for the account manager layout: the root LinearLayout, the title bar, a
 * RecyclerView and two text views. bind finds the four children in a fixed order and throws on the
 * first one absent. inflate builds the layout with no parent and passes its root to bind.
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
import com.bravarex.widget.CustomTitleBar;

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvImport;

  public ActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull RecyclerView rvList, @NonNull TextView tvCreate,
      @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.rvList = rvList;
    this.tvCreate = tvCreate;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller decides where getRoot goes.
    return bind(inflater.inflate(R.layout.activity_account_manager, null, false));
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view. Example:
    // with tv_create absent, the tv_import lookup never runs and the message names tv_create.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // The root cast is the last step; a root that is not a LinearLayout passes every lookup and
      // then fails here with ClassCastException.
      return new ActivityAccountManagerBinding((LinearLayout) rootView, ctbTitle, rvList, tvCreate,
          tvImport);
    }
    // getResourceName returns the full package:type/entry form and throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
