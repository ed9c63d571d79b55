/*
 * Gives typed access to the views of a search layout: a linear-layout root holding a search field,
 * a list and a text view with id tv_cancle. bind finds the three children in that order and, if
 * all exist, stores each one in a final field next to the root.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

/**
 * The {@link androidx.viewbinding.ViewBinding} class for {@code activity_search_dapp.xml}.
 */
public final class ActivitySearchDappBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancle;

  public ActivitySearchDappBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvList, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDappBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent and with no layout parameters from a container;
    // attaching it is left to the caller.
    return bind(inflater.inflate(R.layout.activity_search_dapp, null, false));
  }

  @NonNull
  public static ActivitySearchDappBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      // A top element that is not a LinearLayout throws ClassCastException here, after all three
      // lookups have already succeeded.
      return new ActivitySearchDappBinding((LinearLayout) rootView, etSearch, rvList, tvCancle);
    }
    // For example, a layout without rv_list leaves id at R.id.rv_list, and getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
