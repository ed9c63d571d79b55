/*
 * Binds one item_chain_select row: bind finds the chain-name TextView and the chain-icon view
 * under the root, throwing with the failing id's resource name if either is absent, and the
 * constructor keeps both along with the LinearLayout root.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class ItemChainSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvChainName;

  /**
   * Typed as plain View, so any widget class with id v_chain_icon passes bind's lookup without a
   * cast failure.
   */
  @NonNull
  public final View vChainIcon;

  public ItemChainSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChainName,
      @NonNull View vChainIcon) {
    this.rootView = rootView;
    this.tvChainName = tvChainName;
    this.vChainIcon = vChainIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChainSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the row unattached and its root layout_ attributes unapplied; the
    // caller must attach getRoot() to a container.
    return bind(inflater.inflate(R.layout.item_chain_select, null, false));
  }

  @NonNull
  public static ItemChainSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.v_chain_icon;
      View vChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (vChainIcon == null) {
        break missingId;
      }

      return new ItemChainSelectBinding((LinearLayout) rootView, tvChainName, vChainIcon);
    }
    // getResourceName gives the package:type/name form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
