/*
 * Gives typed access to the three child views of the activity_search_coin layout, whose root must
 * be a LinearLayout: a ChatSearchView, a SmartRefreshLayout and a RecyclerView. inflate creates
 * the tree and passes it to bind. bind checks the ids refresh, rv_coins and sv_search in that
 * order and then returns a binding, or throws naming the first id that is missing.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.widget.ChatSearchView;
import com.bravarex.chat.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchCoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * SmartRefreshLayout under id refresh; the binding exposes it so the caller can attach refresh
   * and load-more handling.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * RecyclerView under rv_coins; its adapter and layout manager are set by the caller, since the
   * binding only holds the reference.
   */
  @NonNull
  public final RecyclerView rvCoins;

  /**
   * ChatSearchView from the chat biz widget package, found under sv_search.
   */
  @NonNull
  public final ChatSearchView svSearch;

  public ActivitySearchCoinBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvCoins,
      @NonNull ChatSearchView svSearch) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvCoins = rvCoins;
    this.svSearch = svSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached, so the caller attaches
    // getRoot.
    return bind(inflater.inflate(R.layout.activity_search_coin, null, false));
  }

  @NonNull
  public static ActivitySearchCoinBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Three checks decide the outcome: if refresh is present but rv_coins is absent, the break
    // comes after the second lookup and the message names rv_coins.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_coins;
      RecyclerView rvCoins = ViewBindings.findChildViewById(rootView, id);
      if (rvCoins == null) {
        break missingId;
      }

      id = R.id.sv_search;
      ChatSearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySearchCoinBinding((LinearLayout) rootView, refresh, rvCoins, svSearch);
    }
    // Turns the failed integer id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
