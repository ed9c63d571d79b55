/*
 * Binds the popupwindow_home_add layout, a LinearLayout listing seven text options: create
 * company, create group, join, okr, QR code, scan and local search. inflate loads the layout
 * detached and hands it to bind. bind looks up each option in order and throws with the first
 * missing id. When all are found, it builds a binding whose fields expose every option, plus
 * rootLayout, which is the root view itself.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class PopupwindowHomeAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView createCompany;

  @NonNull
  public final TextView createGroup;

  @NonNull
  public final TextView join;

  @NonNull
  public final TextView okr;

  @NonNull
  public final TextView qrCode;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView scan;

  @NonNull
  public final TextView searchLocal;

  /**
   * rootView and rootLayout receive the same LinearLayout from bind. Both are kept, so callers may
   * use either name for the root.
   */
  public PopupwindowHomeAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createCompany, @NonNull TextView createGroup, @NonNull TextView join,
      @NonNull TextView okr, @NonNull TextView qrCode, @NonNull LinearLayout rootLayout,
      @NonNull TextView scan, @NonNull TextView searchLocal) {
    this.rootView = rootView;
    this.createCompany = createCompany;
    this.createGroup = createGroup;
    this.join = join;
    this.okr = okr;
    this.qrCode = qrCode;
    this.rootLayout = rootLayout;
    this.scan = scan;
    this.searchLocal = searchLocal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.popupwindow_home_add, null, false));
  }

  @NonNull
  public static PopupwindowHomeAddBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves the failed id ready for the
    // exception below.
    missingId: {
      id = R.id.create_company;
      TextView createCompany = ViewBindings.findChildViewById(rootView, id);
      if (createCompany == null) {
        break missingId;
      }

      id = R.id.create_group;
      TextView createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.join;
      TextView join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.okr;
      TextView okr = ViewBindings.findChildViewById(rootView, id);
      if (okr == null) {
        break missingId;
      }

      id = R.id.qr_code;
      TextView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // This cast sits between the qr_code and scan lookups. A root that is not a LinearLayout
      // throws ClassCastException here only if the first five options were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.tv_search_local;
      TextView searchLocal = ViewBindings.findChildViewById(rootView, id);
      if (searchLocal == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again through rootLayout, so the binding holds
      // one view under two fields.
      return new PopupwindowHomeAddBinding((LinearLayout) rootView, createCompany, createGroup, join,
          okr, qrCode, rootLayout, scan, searchLocal);
    }
    // If both scan and tv_search_local were absent, only scan would be named, because the lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
