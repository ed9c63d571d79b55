/*
 * Gives typed access to the fragment_contact_select layout: a nested binding for one included
 * header and a RecyclerView. inflate creates the detached layout, and bind resolves both children
 * by id in order, failing on the first one missing.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.R;

public final class FragmentContactSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the id ctl_select_oa rather than an id matching this field's name, so renaming
   * that id in the layout means changing bind.
   */
  @NonNull
  public final LayoutSelectMemberOaBinding selectMemberOa;

  @NonNull
  public final RecyclerView rvSessionContact;

  public FragmentContactSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSelectMemberOaBinding selectMemberOa,
      @NonNull RecyclerView rvSessionContact) {
    this.rootView = rootView;
    this.selectMemberOa = selectMemberOa;
    this.rvSessionContact = rvSessionContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_contact_select, null, false));
  }

  @NonNull
  public static FragmentContactSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ctl_select_oa;
      View ctlSelectOa = ViewBindings.findChildViewById(rootView, id);
      if (ctlSelectOa == null) {
        break missingId;
      }
      // The header view is wrapped before the list lookup, so a failure inside this nested bind
      // stops the method before rv_session_contact is checked.
      LayoutSelectMemberOaBinding binding_selectMemberOa = LayoutSelectMemberOaBinding.bind(ctlSelectOa);

      id = R.id.rv_session_contact;
      RecyclerView rvSessionContact = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionContact == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; a different root type raises ClassCastException.
      return new FragmentContactSelectBinding((LinearLayout) rootView, binding_selectMemberOa,
          rvSessionContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
