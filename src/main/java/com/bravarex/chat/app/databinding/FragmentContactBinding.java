/*
 * Binds the fragment_contact layout. inflate creates a detached tree and passes its root to bind.
 * bind looks up nine required views by ID in order and stops at the first missing one with a
 * NullPointerException that names it. The oa_header view is not kept as a plain view: it is
 * wrapped by LayoutOaCardBinding.bind, so that included layout's own views are bound before the
 * remaining lookups continue.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bn.chatpro.R;
import com.bravarex.chat.databinding.LayoutOaCardBinding;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch, @NonNull LayoutOaCardBinding oaHeader,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBlackList, @NonNull TextView tvFriend,
      @NonNull TextView tvGroup, @NonNull ViewPager vpContact) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_contact, null, false));
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.oa_header;
      // Looked up as a plain View because its children are bound separately just below. A null
      // here breaks before LayoutOaCardBinding.bind is called, so that nested bind is never given
      // a null root.
      View oaHeader = ViewBindings.findChildViewById(rootView, id);
      if (oaHeader == null) {
        break missingId;
      }
      // This nested bind runs before rl_title and the later IDs are checked, so anything it raises
      // surfaces first. When it returns, its result, not oaHeader, goes to the constructor.
      LayoutOaCardBinding oaHeaderBinding = LayoutOaCardBinding.bind(oaHeader);

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.vp_contact;
      // Example: if every earlier view is found but vp_contact is absent, id holds R.id.vp_contact
      // at the break and the message names vp_contact.
      ViewPager vpContact = ViewBindings.findChildViewById(rootView, id);
      if (vpContact == null) {
        break missingId;
      }

      // The cast requires the top element of fragment_contact to be a LinearLayout, even after all
      // nine lookups have succeeded.
      return new FragmentContactBinding((LinearLayout) rootView, ivAdd, ivScan, ivSearch,
          oaHeaderBinding, rlTitle, tvBlackList, tvFriend, tvGroup, vpContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
