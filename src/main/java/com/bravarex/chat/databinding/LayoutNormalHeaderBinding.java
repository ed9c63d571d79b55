/*
 * Binds the layout_normal_header tree, whose root is a NestedScrollView, and holds that root as
 * its only field. bind still requires iv_address_code and tv_address to exist and throws if either
 * is absent, so a tree of the wrong shape is rejected before a binding is built.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class LayoutNormalHeaderBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public LayoutNormalHeaderBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView addressCodeView, @NonNull TextView addressText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The only inflate entry point: no parent and no attach, so the returned root is detached and
    // has no container layout parameters.
    return bind(inflater.inflate(R.layout.layout_normal_header, null, false));
  }

  @NonNull
  public static LayoutNormalHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_address_code;
      ImageView addressCodeView = ViewBindings.findChildViewById(rootView, id);
      if (addressCodeView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The cast ties this binding to a NestedScrollView root; other root types throw
      // ClassCastException.
      return new LayoutNormalHeaderBinding((NestedScrollView) rootView, addressCodeView,
          addressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
