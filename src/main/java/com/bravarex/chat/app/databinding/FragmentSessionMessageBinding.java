/*
 * Binds the session message layout, whose root is a FrameLayout, to a binding object. inflate
 * creates the detached tree and bind checks the required child ids in order. bind either returns a
 * binding holding the root or throws naming the first missing id.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bn.chatpro.R;

public final class FragmentSessionMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentSessionMessageBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
      @NonNull FrameLayout rootLayout, @NonNull TextView tvCancel, @NonNull TextView tvDappName,
      @NonNull TextView tvDappUrl, @NonNull TextView tvMessage, @NonNull TextView tvWalletAddr) {
    // Only the root is kept; the other arguments, including rootLayout, are not stored.
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentSessionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_session_message, null, false));
  }

  @NonNull
  public static FragmentSessionMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // rootLayout is the root itself cast, not a looked-up child, so no id is checked for it.
      // Because the cast comes after the btn_next lookup, a root of another type with btn_next
      // missing throws NullPointerException rather than ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_dapp_url;
      TextView tvDappUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDappUrl == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_wallet_addr;
      TextView tvWalletAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddr == null) {
        break missingId;
      }

      return new FragmentSessionMessageBinding((FrameLayout) rootView, btnNext, rootLayout,
          tvCancel, tvDappName, tvDappUrl, tvMessage, tvWalletAddr);
    }
    // If tv_dapp_name is absent, the break leaves id at R.id.tv_dapp_name and the message ends
    // with its package:id/tv_dapp_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
