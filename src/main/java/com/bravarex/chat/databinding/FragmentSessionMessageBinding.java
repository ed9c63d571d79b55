/*
 * Checks and wraps the views of the fragment_session_message layout, whose root is a FrameLayout.
 * inflate builds the view tree and hands its root to bind. bind checks six child ids in a fixed
 * order before building the binding. The binding exposes the root through rootView and getRoot,
 * and any absent child ends bind with a NullPointerException naming its id.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;

public final class FragmentSessionMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentSessionMessageBinding(@NonNull FrameLayout rootView, @NonNull Button btnNext,
                                        @NonNull FrameLayout root, @NonNull TextView tvCancel,
                                        @NonNull TextView tvDappName, @NonNull TextView tvDappUrl,
                                        @NonNull TextView tvMessage, @NonNull TextView tvWalletAddr) {
    // bind calls this only after every child has been found, so a binding exists only for a
    // complete layout.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached, so the caller must add
    // getRoot() to its own container.
    return bind(inflater.inflate(R.layout.fragment_session_message, null, false));
  }

  @NonNull
  public static FragmentSessionMessageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the labelled block with the id of the missing view.
    int id;
    // The check order decides which id the error names: btn_next first, then tv_cancel,
    // tv_dapp_name, tv_dapp_url, tv_message and tv_wallet_addr.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This cast comes after the btn_next check. A layout missing btn_next reports that id even
      // when its root is not a FrameLayout; once btn_next is found, a root of another type throws
      // ClassCastException here, before tv_cancel is checked.
      FrameLayout root = (FrameLayout) rootView;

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

      // By this point the root has already passed the same cast, so this one cannot fail.
      return new FragmentSessionMessageBinding((FrameLayout) rootView, btnNext, root, tvCancel,
          tvDappName, tvDappUrl, tvMessage, tvWalletAddr);
    }
    // Resolves the id held at the failed check into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
