/*
 * Binds the search history layout: inflate creates the view tree, and bind finds the history list,
 * the clear-history text and the title text by ID. It returns them with the LinearLayout root in
 * one holder whose fields never change after construction.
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

public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final TextView historyTitle;

  public FragmentSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyList, @NonNull TextView clearHistory,
      @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.clearHistory = clearHistory;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and is not attached, so the caller must place getRoot()
    // in the hierarchy.
    return bind(inflater.inflate(R.layout.fragment_search_history, null, false));
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first miss, so id still holds that view's
    // ID, which getResourceName turns into a readable name for the exception message.
    missingId: {
      id = R.id.rv_history;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      // The cast happens only after all three views are found, and it fails with
      // ClassCastException if the root is another view type.
      return new FragmentSearchHistoryBinding((LinearLayout) rootView, historyList,
          clearHistory, historyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
