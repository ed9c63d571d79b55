/*
 * Gives typed access to the user-search layout: a linear-layout root holding a search frame, a QR
 * icon, an account row, a list area, a MultiStatusLayout, a search bar and an account text. bind
 * looks up those seven children in that order, stops at the first one absent, and only then builds
 * the instance. Six of them are stored as final fields, while the QR icon is checked but not kept.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatSearchView;
import com.bravarex.widget.MultiStatusLayout;

/**
 * The {@link androidx.viewbinding.ViewBinding} class for {@code activity_search_user.xml}.
 */
public final class ActivitySearchUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final LinearLayout llMyAccount;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final MultiStatusLayout statusLayout;

  @NonNull
  public final ChatSearchView svSearch;

  @NonNull
  public final TextView tvMyAccount;

  /**
   * Takes all seven children from bind; ivMyQr is accepted but not stored, and every other
   * argument goes to the field of the same name.
   */
  public ActivitySearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSearch, @NonNull ImageView ivMyQr,
      @NonNull LinearLayout llMyAccount, @NonNull RelativeLayout rlList,
      @NonNull MultiStatusLayout statusLayout, @NonNull ChatSearchView svSearch,
      @NonNull TextView tvMyAccount) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.llMyAccount = llMyAccount;
    this.rlList = rlList;
    this.statusLayout = statusLayout;
    this.svSearch = svSearch;
    this.tvMyAccount = tvMyAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_user, null, false));
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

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

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      // This id is statusLayout exactly as written in the layout; an R.id reference has to match
      // the layout's id spelling, camel case included.
      id = R.id.statusLayout;
      MultiStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.sv_search;
      ChatSearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element, and the child arguments follow the
      // constructor's parameter order exactly.
      return new ActivitySearchUserBinding((LinearLayout) rootView, flSearch, ivMyQr, llMyAccount,
          rlList, statusLayout, svSearch, tvMyAccount);
    }
    // With seven lookups in sequence, the message names only the earliest missing view: a layout
    // lacking both rl_list and tv_my_account reports rl_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
