/*
 * Binds the select-group-member layout: bind looks up seven views by ID (a search view, a title
 * bar, a fragment container, a bottom bar, the selected-member list and two texts), and inflate
 * builds the tree before calling bind. The holder keeps the root, the search view, the title bar,
 * the selected list and the two texts. The count text and the submit text each appear under two
 * field names.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatSearchView;
import com.bravarex.widget.CustomTitleBar;

public final class FragmentSelectGroupMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatSearchView searchView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final RecyclerView selectedList;

  /**
   * This is the same TextView object as tvSelectedCount, so a change made through either field
   * shows in both.
   */
  @NonNull
  public final TextView selectedCountText;

  /**
   * This is the same TextView object as tvConfirm.
   */
  @NonNull
  public final TextView submitText;

  /** The same views under the names the item listeners use. */
  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvConfirm;

  public FragmentSelectGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ChatSearchView searchView, @NonNull CustomTitleBar titleBar,
      @NonNull FragmentContainerView fcvContainer, @NonNull RelativeLayout bottomLayout,
      @NonNull RecyclerView selectedList, @NonNull TextView selectedCountText,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.selectedList = selectedList;
    this.selectedCountText = selectedCountText;
    this.submitText = submitText;
    // The aliases are assigned from the same parameters as selectedCountText and submitText, so
    // each pair of names always points at one view.
    this.tvSelectedCount = selectedCountText;
    this.tvConfirm = submitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, which leaves the caller to attach the root.
    return bind(inflater.inflate(R.layout.fragment_select_group_member, null, false));
  }

  @NonNull
  public static FragmentSelectGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in order and stop at the first null, leaving id naming that view; for example, a
    // layout missing rv_selected fails with R.id.rv_selected after the first four views were
    // found.
    missingId: {
      id = R.id.chat_search;
      ChatSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // bind still requires fcv_container and rl_bottom, so removing either one from the layout
      // makes bind throw.
      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentSelectGroupMemberBinding((LinearLayout) rootView, searchView, titleBar,
          fcvContainer, bottomLayout, selectedList, selectedCountText, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
