/*
 * Wraps the transaction list layout, whose root is itself a SmartRefreshLayout around a
 * RecyclerView, in a holder with typed fields. inflate builds the tree from
 * fragment_transaction_list and hands it to bind. bind treats the root as the refresh layout and
 * looks up only the list by id.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTransactionListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the one root and stores it in both
   * fields.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView txList;

  public FragmentTransactionListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView txList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.txList = txList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, so the caller is responsible for adding getRoot() to a
    // container.
    return bind(inflater.inflate(R.layout.fragment_transaction_list, null, false));
  }

  @NonNull
  public static FragmentTransactionListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a SmartRefreshLayout throws
      // ClassCastException and never reaches the missing-id path.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_tx;
      RecyclerView txList = ViewBindings.findChildViewById(rootView, id);
      if (txList == null) {
        // rv_tx is the only child checked, so any missing-view error from this class names rv_tx.
        break missingId;
      }

      return new FragmentTransactionListBinding((SmartRefreshLayout) rootView, refreshLayout,
          txList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
