/*
 * Binds the select-member-type layout: bind confirms by ID that the title bar, two selection
 * icons, two invite rows and a tips text all exist, then builds a holder that keeps only the
 * LinearLayout root. inflate creates the tree from R.layout.fragment_select_member_type first. Any
 * view other than the root has to be reached from getRoot.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class FragmentSelectMemberTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentSelectMemberTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivSelectFriends,
      @NonNull ImageView ivSelectOa, @NonNull LinearLayout llInviteFromFriends,
      @NonNull LinearLayout llInviteFromOa, @NonNull TextView tvTips) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMemberTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and attachToRoot is false, so the returned root is not yet in any
    // hierarchy.
    return bind(inflater.inflate(R.layout.fragment_select_member_type, null, false));
  }

  @NonNull
  public static FragmentSelectMemberTypeBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order, and the first null breaks out with id holding its ID; for
    // example, a missing ll_invite_from_oa gives a message naming that entry after the first four
    // views were found.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_select_friends;
      ImageView ivSelectFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFriends == null) {
        break missingId;
      }

      id = R.id.iv_select_oa;
      ImageView ivSelectOa = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOa == null) {
        break missingId;
      }

      id = R.id.ll_invite_from_friends;
      LinearLayout llInviteFromFriends = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFromFriends == null) {
        break missingId;
      }

      id = R.id.ll_invite_from_oa;
      LinearLayout llInviteFromOa = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFromOa == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This return is reached only when all six views exist, and the cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new FragmentSelectMemberTypeBinding((LinearLayout) rootView, ctbTitle, ivSelectFriends,
          ivSelectOa, llInviteFromFriends, llInviteFromOa, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
