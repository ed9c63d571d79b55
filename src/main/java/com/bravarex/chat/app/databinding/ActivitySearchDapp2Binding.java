/*
 * Binds the second search layout: bind() requires a title bar, a search EditText, a scan
 * ImageView, a RecyclerView list and a search TextView under the root, and throws on the first
 * absent one. inflate() produces an unattached tree from the layout and hands it to bind().
 * getRoot() exposes the root LinearLayout.
 */
package com.bravarex.chat.app.databinding;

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

import com.bn.chatpro.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivitySearchDapp2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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
    // Inflation uses no parent, so root layout params are not checked against a container and the
    // view is not attached.
    return bind(inflater.inflate(R.layout.activity_search_dapp2, null, false));
  }

  @NonNull
  public static ActivitySearchDapp2Binding bind(@NonNull View rootView) {
    // Set before every lookup so that, on a null result, it identifies the missing view for the
    // message built below.
    int id;
    missingId: {
      id = R.id.ctb_title;
      // findChildViewById returns null both when the ID is absent and when rootView is not a
      // ViewGroup, and either case ends binding here.
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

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
      // The generic result is cast at assignment, so a non-RecyclerView with this ID throws
      // ClassCastException instead of reaching the missing-view path.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new ActivitySearchDapp2Binding((LinearLayout) rootView, ctbTitle, etSearch, ivScan,
          rvList, tvSearch);
    }
    // A missing et_search, for example, yields a message ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
