/*
 * Binds the fragment_search_dapp layout. inflate builds a detached view tree and hands its root to
 * bind. bind looks up six required views by ID in order, among them a CustomTitleBar, a
 * ProgressBar and a RecyclerView, and wraps the root, cast to LinearLayout, in a binding. The
 * first missing ID stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.CustomTitleBar;

public final class FragmentSearchDappBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentSearchDappBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivLikes, @NonNull ImageView ivScan,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvList, @NonNull TextView tvSearch) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDappBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_search_dapp, null, false));
  }

  @NonNull
  public static FragmentSearchDappBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctb_title;
      // ctb_title is typed as CustomTitleBar from com.bravarex.widget, so the layout must use that
      // class or a subclass under this ID.
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_likes;
      ImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // Example: if ctb_title, iv_likes and iv_scan are found but loading is absent, id holds
      // R.id.loading at the break. The message then names loading, and rv_list and tv_search are
      // never searched.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      return new FragmentSearchDappBinding((LinearLayout) rootView, ctbTitle, ivLikes, ivScan,
          loading, rvList, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
