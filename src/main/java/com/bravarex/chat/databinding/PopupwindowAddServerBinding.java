/*
 * Binds the popupwindow_add_server layout, a LinearLayout with two text options. inflate loads the
 * layout detached and hands it to bind. bind requires add_chat_server and add_contract_server,
 * then passes the root to the constructor both as itself and as rootLayout.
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

public final class PopupwindowAddServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupwindowAddServerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addChatServer, @NonNull TextView addContractServer,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAddServerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.popupwindow_add_server, null, false));
  }

  @NonNull
  public static PopupwindowAddServerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // If add_chat_server is missing, the method throws without checking add_contract_server.
    missingId: {
      id = R.id.add_chat_server;
      TextView addChatServer = ViewBindings.findChildViewById(rootView, id);
      if (addChatServer == null) {
        break missingId;
      }

      id = R.id.add_contract_server;
      TextView addContractServer = ViewBindings.findChildViewById(rootView, id);
      if (addContractServer == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a looked-up child, so it needs no null check. A
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The same view is cast again for the first argument, so rootView and rootLayout refer to
      // one object.
      return new PopupwindowAddServerBinding((LinearLayout) rootView, addChatServer,
          addContractServer, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
