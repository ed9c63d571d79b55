/*
 * Binds the server list layout, whose root is itself a SwipeRefreshLayout. bind casts the root,
 * finds a tips container, a node RecyclerView and two tips texts by ID, and builds a holder of
 * final fields. inflate creates the tree before binding, and a missing ID throws a
 * NullPointerException that names it.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class FragmentServerListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout serverTipsLayout;

  @NonNull
  public final RecyclerView nodeList;

  @NonNull
  public final TextView serverTipsText;

  @NonNull
  public final TextView tipsText;

  public FragmentServerListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout serverTipsLayout,
      @NonNull RecyclerView nodeList, @NonNull TextView serverTipsText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.serverTipsLayout = serverTipsLayout;
    this.nodeList = nodeList;
    this.serverTipsText = serverTipsText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.fragment_server_list, null, false));
  }

  @NonNull
  public static FragmentServerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as the refresh layout, so no lookup is needed, and the cast throws
      // ClassCastException before any lookup if the root has another type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rl_server_tips;
      RelativeLayout serverTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverTipsLayout == null) {
        break missingId;
      }

      id = R.id.rv_node;
      RecyclerView nodeList = ViewBindings.findChildViewById(rootView, id);
      if (nodeList == null) {
        break missingId;
      }

      id = R.id.tv_server_tips;
      TextView serverTipsText = ViewBindings.findChildViewById(rootView, id);
      if (serverTipsText == null) {
        break missingId;
      }

      // tv_tips is an ID distinct from tv_server_tips and fills its own field, tipsText, rather
      // than serverTipsText.
      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new FragmentServerListBinding((SwipeRefreshLayout) rootView, refreshLayout,
          serverTipsLayout, nodeList, serverTipsText, tipsText);
    }
    // id holds the last ID tried, which is the missing one because each miss breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
