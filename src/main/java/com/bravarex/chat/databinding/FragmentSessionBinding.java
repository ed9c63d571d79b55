/*
 * Gives typed access to the views of the fragment_session layout, so callers use fields instead of
 * repeated id lookups. inflate builds the view tree and passes its root to bind. bind looks up
 * each required child by id in a fixed order, then either returns a binding that holds those views
 * or throws an exception naming the first id it could not find. A binding holds only references
 * set once in its constructor, and the caller decides how long to keep it.
 */
package com.bravarex.chat.databinding;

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

import com.bravarex.chat.R;
import com.bravarex.widget.NoScrollViewPager;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the single view
 * tree that was passed to bind.
 */
public final class FragmentSessionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContactContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSubTabs;

  @NonNull
  public final TextView subTab1;

  @NonNull
  public final TextView subTab2;

  @NonNull
  public final TextView subTabAll;

  @NonNull
  public final TextView tabChats;

  @NonNull
  public final TextView tabContacts;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final FrameLayout vSubDivider;

  @NonNull
  public final View vSubIndicator;

  /**
   * The lookup result is cast to this type when it is assigned. A view with id vp_chat of another
   * class therefore fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final NoScrollViewPager vpChat;

  public FragmentSessionBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
                                 @NonNull FrameLayout flContactContainer, @NonNull ImageView ivAdd,
                                 @NonNull ImageView ivQrCode, @NonNull ImageView ivScan,
                                 @NonNull LinearLayout llHeader, @NonNull LinearLayout llSearch,
                                 @NonNull LinearLayout llSubTabs, @NonNull LinearLayout llTopTabs,
                                 @NonNull TextView subTab1, @NonNull TextView subTab2,
                                 @NonNull TextView subTabAll, @NonNull TextView tabChats,
                                 @NonNull TextView tabContacts, @NonNull TextView tvDisconnect,
                                 @NonNull FrameLayout vSubDivider, @NonNull View vSubIndicator,
                                 @NonNull NoScrollViewPager vpChat) {
    this.rootView = rootView;
    this.flContactContainer = flContactContainer;
    this.ivAdd = ivAdd;
    this.ivQrCode = ivQrCode;
    this.ivScan = ivScan;
    this.llHeader = llHeader;
    this.llSubTabs = llSubTabs;
    this.subTab1 = subTab1;
    this.subTab2 = subTab2;
    this.subTabAll = subTabAll;
    this.tabChats = tabChats;
    this.tabContacts = tabContacts;
    this.tvDisconnect = tvDisconnect;
    this.vSubDivider = vSubDivider;
    this.vSubIndicator = vSubIndicator;
    this.vpChat = vpChat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root comes back detached and its
    // layout_ attributes have no parent to resolve against. The caller must attach getRoot() to a
    // container itself.
    return bind(inflater.inflate(R.layout.fragment_session, null, false));
  }

  @NonNull
  public static FragmentSessionBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the labelled block with the id of the missing view.
    int id;
    // Lookups stop at the first null. If both iv_add and vp_chat are absent, id still holds
    // R.id.iv_add at the break, so only iv_add is named in the error.
    missingId: {
      // et_search, ll_search and ll_top_tabs are checked like every other child, so the layout
      // must contain them or bind throws.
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

      // The root is cast only after all 18 lookups succeed. A layout that has every child but a
      // non-LinearLayout root fails here with ClassCastException.
      return new FragmentSessionBinding((LinearLayout) rootView, etSearch, flContactContainer,
          ivAdd, ivQrCode, ivScan, llHeader, llSearch, llSubTabs, llTopTabs, subTab1, subTab2,
          subTabAll, tabChats, tabContacts, tvDisconnect, vSubDivider, vSubIndicator, vpChat);
    }
    // Converts the numeric id still held from the failed lookup into its package:type/entry
    // resource name, so the message ends in something like id/iv_add rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so a failed bind never yields a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
