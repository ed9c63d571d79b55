/*
 * Validates the select_chain tree: a LinearLayout root with three LinearLayout entries (ll_bnb,
 * ll_bub and ll_pol) and a RelativeLayout rl_cancel. inflate builds a parentless tree and passes
 * it to bind. bind looks up the four ids in order and either returns the binding or throws, naming
 * the first absent id. getRoot returns the root.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class SelectChainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SelectChainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBnb,
      @NonNull LinearLayout llBub, @NonNull LinearLayout llPol, @NonNull RelativeLayout rlCancel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectChainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.select_chain, null, false));
  }

  @NonNull
  public static SelectChainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_bnb;
      LinearLayout llBnb = ViewBindings.findChildViewById(rootView, id);
      if (llBnb == null) {
        break missingId;
      }

      id = R.id.ll_bub;
      LinearLayout llBub = ViewBindings.findChildViewById(rootView, id);
      if (llBub == null) {
        break missingId;
      }

      id = R.id.ll_pol;
      LinearLayout llPol = ViewBindings.findChildViewById(rootView, id);
      if (llPol == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new SelectChainBinding((LinearLayout) rootView, llBnb, llBub, llPol, rlCancel);
    }
    // The id left by the last break becomes a name such as com.bravarex.chat.wallet:id/rl_cancel
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
