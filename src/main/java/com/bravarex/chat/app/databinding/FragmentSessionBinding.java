/*
 * Binds the session screen's layout, whose root is a LinearLayout, to a binding object. inflate
 * builds the view tree from fragment_session and passes it straight to bind. bind searches the
 * root's descendants for each required id in a fixed order and stops at the first one it cannot
 * find. Success returns a binding that holds the root. Failure throws with the resource name of
 * the missing id.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;
import com.bravarex.widget.NoScrollViewPager;

public final class FragmentSessionBinding implements ViewBinding {
  /**
   * The only reference the binding keeps, and what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores only the root: the child views passed in are accepted but no field holds them, so after
   * construction they can be reached only through the root's view tree.
   */
  public FragmentSessionBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flContactContainer, @NonNull ImageView ivAdd,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivScan, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSubTabs,
      @NonNull LinearLayout llTopTabs, @NonNull TextView subTab1, @NonNull TextView subTab2,
      @NonNull TextView subTabAll, @NonNull TextView tabChats, @NonNull TextView tabContacts,
      @NonNull TextView tvDisconnect, @NonNull FrameLayout vSubDivider,
      @NonNull View vSubIndicator, @NonNull NoScrollViewPager vpChat) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree: no container's layout
    // parameters are applied and the root is not added to any container here.
    return bind(inflater.inflate(R.layout.fragment_session, null, false));
  }

  @NonNull
  public static FragmentSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so when a search returns null the break leaves
    // id naming exactly that view; swapping those two steps would report the previous view's id
    // instead.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_contact_container;
      FrameLayout flContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContactContainer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_sub_tabs;
      LinearLayout llSubTabs = ViewBindings.findChildViewById(rootView, id);
      if (llSubTabs == null) {
        break missingId;
      }

      id = R.id.ll_top_tabs;
      LinearLayout llTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTopTabs == null) {
        break missingId;
      }

      id = R.id.sub_tab_1;
      TextView subTab1 = ViewBindings.findChildViewById(rootView, id);
      if (subTab1 == null) {
        break missingId;
      }

      id = R.id.sub_tab_2;
      TextView subTab2 = ViewBindings.findChildViewById(rootView, id);
      if (subTab2 == null) {
        break missingId;
      }

      id = R.id.sub_tab_all;
      TextView subTabAll = ViewBindings.findChildViewById(rootView, id);
      if (subTabAll == null) {
        break missingId;
      }

      id = R.id.tab_chats;
      TextView tabChats = ViewBindings.findChildViewById(rootView, id);
      if (tabChats == null) {
        break missingId;
      }

      id = R.id.tab_contacts;
      TextView tabContacts = ViewBindings.findChildViewById(rootView, id);
      if (tabContacts == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.v_sub_divider;
      FrameLayout vSubDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSubDivider == null) {
        break missingId;
      }

      id = R.id.v_sub_indicator;
      View vSubIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vSubIndicator == null) {
        break missingId;
      }

      id = R.id.vp_chat;
      NoScrollViewPager vpChat = ViewBindings.findChildViewById(rootView, id);
      if (vpChat == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise, which is a different failure from
      // the missing-view path below.
      return new FragmentSessionBinding((LinearLayout) rootView, etSearch, flContactContainer,
          ivAdd, ivQrCode, ivScan, llHeader, llSearch, llSubTabs, llTopTabs, subTab1, subTab2,
          subTabAll, tabChats, tabContacts, tvDisconnect, vSubDivider, vSubIndicator, vpChat);
    }
    // Reached only through a break. If ll_sub_tabs is absent, for example, id still holds
    // R.id.ll_sub_tabs, and getResourceName turns it into the package:id/ll_sub_tabs form that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller guarding against other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the object stored at construction, typed as View to satisfy the ViewBinding
    // contract.
    return rootView;
  }
}
