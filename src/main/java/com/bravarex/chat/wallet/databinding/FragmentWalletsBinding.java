/*
 * Wraps the fragment_wallets layout: inflate builds it with no parent and hands the root to bind,
 * which requires a SwipeRefreshLayout with id refresh and a RecyclerView with id rv_assets beneath
 * it before calling the constructor. getRoot returns the LinearLayout root stored by the
 * constructor.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class FragmentWalletsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentWalletsBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvAssets) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_wallets, null, false));
  }

  @NonNull
  public static FragmentWalletsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // refresh is checked first, so if both views are absent the exception names refresh.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_assets;
      RecyclerView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // though both children were found.
      return new FragmentWalletsBinding((LinearLayout) rootView, refresh, rvAssets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
