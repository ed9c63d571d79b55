/*
 * Gives access to the root of a search layout that contains a title bar, a search field, a scan
 * icon, a list and a search text. bind requires all five children to exist and builds the instance
 * only then, yet the instance stores nothing but the linear-layout root, so callers reach the
 * children through getRoot if they need them.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

/**
 * The {@link androidx.viewbinding.ViewBinding} class for {@code activity_search_dapp2.xml}.
 */
public final class ActivitySearchDapp2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The signature requires all six arguments, but only the root is assigned; the other five are
   * values that bind has already verified and are then dropped.
   */
  public ActivitySearchDapp2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull EditText etSearch, @NonNull ImageView ivScan,
      @NonNull RecyclerView rvList, @NonNull TextView tvSearch) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDapp2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_dapp2, null, false));
  }

  @NonNull
  public static ActivitySearchDapp2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      // The order of the lookups decides which id is reported: if both the search field and the
      // scan icon are missing, the error names et_search because it is checked first.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySearchDapp2Binding((LinearLayout) rootView, ctbTitle, etSearch, ivScan,
          rvList, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
