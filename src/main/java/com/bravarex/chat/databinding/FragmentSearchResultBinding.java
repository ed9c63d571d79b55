/*
 * Binds the combined search result layout: a ScrollView holding an empty-state include, a results
 * container, friend, group and log sections, and a "more" text for each section. bind resolves
 * those views in a fixed order, wraps the included empty state in its own
 * LayoutSearchEmptyBinding, and builds a holder of final fields, while inflate creates the tree
 * first and then delegates to bind. A missing ID stops binding and throws a NullPointerException
 * that names that ID.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.databinding.LayoutSearchEmptyBinding;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The included empty-state layout, exposed as its own binding rather than as a bare View.
   */
  @NonNull
  public final LayoutSearchEmptyBinding llEmpty;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llResultFriends;

  @NonNull
  public final LinearLayout llResultGroups;

  @NonNull
  public final LinearLayout llResultLogs;

  @NonNull
  public final TextView tvFriendMore;

  @NonNull
  public final TextView tvGroupMore;

  @NonNull
  public final TextView tvLogMore;

  /**
   * The parameter names differ from the fields they fill; for example, friendMoreText is stored in
   * tvFriendMore, so match arguments by position when calling this directly.
   */
  public FragmentSearchResultBinding(@NonNull ScrollView rootView,
      @NonNull LayoutSearchEmptyBinding emptyState, @NonNull LinearLayout resultLayout,
      @NonNull LinearLayout friendsResultLayout, @NonNull LinearLayout groupsResultLayout,
      @NonNull LinearLayout logsResultLayout, @NonNull TextView friendMoreText,
      @NonNull TextView groupMoreText, @NonNull TextView logMoreText) {
    this.rootView = rootView;
    this.llEmpty = emptyState;
    this.llResult = resultLayout;
    this.llResultFriends = friendsResultLayout;
    this.llResultGroups = groupsResultLayout;
    this.llResultLogs = logsResultLayout;
    this.tvFriendMore = friendMoreText;
    this.tvGroupMore = groupMoreText;
    this.tvLogMore = logMoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and attachToRoot false, so it comes back detached and
    // the caller must add it.
    return bind(inflater.inflate(R.layout.fragment_search_result, null, false));
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_empty;
      // This view is fetched as a plain View because it is the root of an included layout. It is
      // passed to LayoutSearchEmptyBinding.bind before the remaining lookups run.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      LayoutSearchEmptyBinding emptyState = LayoutSearchEmptyBinding.bind(llEmpty);

      id = R.id.ll_result;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.ll_result_friends;
      LinearLayout friendsResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsResultLayout == null) {
        break missingId;
      }

      id = R.id.ll_result_groups;
      LinearLayout groupsResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupsResultLayout == null) {
        break missingId;
      }

      id = R.id.ll_result_logs;
      LinearLayout logsResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (logsResultLayout == null) {
        break missingId;
      }

      id = R.id.tv_friend_more;
      TextView friendMoreText = ViewBindings.findChildViewById(rootView, id);
      if (friendMoreText == null) {
        break missingId;
      }

      id = R.id.tv_group_more;
      TextView groupMoreText = ViewBindings.findChildViewById(rootView, id);
      if (groupMoreText == null) {
        break missingId;
      }

      id = R.id.tv_log_more;
      TextView logMoreText = ViewBindings.findChildViewById(rootView, id);
      if (logMoreText == null) {
        break missingId;
      }

      // This return is reached only after all eight views are found, and the cast throws
      // ClassCastException if the layout root is not a ScrollView.
      return new FragmentSearchResultBinding((ScrollView) rootView, emptyState, resultLayout,
          friendsResultLayout, groupsResultLayout, logsResultLayout, friendMoreText, groupMoreText,
          logMoreText);
    }
    // id still holds the ID of the lookup that failed, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
