/*
 * Gives typed access to the online-search layout: a linear-layout root with a title bar, a QR
 * icon, an account row, a friend-search row, an options list and an account text. bind checks all
 * six children in that fixed order and builds the instance only when every one is found. Five of
 * them become final fields, while the QR icon is required by bind but left out of the instance.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
 * The {@link androidx.viewbinding.ViewBinding} class for {@code activity_search_online.xml}.
 */
public final class ActivitySearchOnlineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final LinearLayout llMyAccount;

  @NonNull
  public final LinearLayout llSearchFriends;

  @NonNull
  public final RecyclerView rvSearchOptions;

  @NonNull
  public final TextView tvMyAccount;

  /**
   * ivMyQr is part of the signature so that bind can pass every verified view, but it is not
   * assigned.
   */
  public ActivitySearchOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivMyQr,
      @NonNull LinearLayout llMyAccount, @NonNull LinearLayout llSearchFriends,
      @NonNull RecyclerView rvSearchOptions, @NonNull TextView tvMyAccount) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.llMyAccount = llMyAccount;
    this.llSearchFriends = llSearchFriends;
    this.rvSearchOptions = rvSearchOptions;
    this.tvMyAccount = tvMyAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_online, null, false));
  }

  @NonNull
  public static ActivitySearchOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      // A missing QR icon still aborts binding even though no field will hold it; a layout that
      // lacks only iv_my_qr throws with that id.
      id = R.id.iv_my_qr;
      ImageView ivMyQr = ViewBindings.findChildViewById(rootView, id);
      if (ivMyQr == null) {
        break missingId;
      }

      id = R.id.ll_my_account;
      LinearLayout llMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (llMyAccount == null) {
        break missingId;
      }

      id = R.id.ll_search_friends;
      LinearLayout llSearchFriends = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFriends == null) {
        break missingId;
      }

      id = R.id.rv_search_options;
      RecyclerView rvSearchOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchOptions == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list; the two LinearLayout rows
      // share a type, so swapping them would still compile and would put each row in the other's
      // field.
      return new ActivitySearchOnlineBinding((LinearLayout) rootView, ctbTitle, ivMyQr,
          llMyAccount, llSearchFriends, rvSearchOptions, tvMyAccount);
    }
    // id still holds the value set just before the failed lookup, for example
    // R.id.rv_search_options when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
