/*
 * Wraps the coin selector dialog layout, a LinearLayout root containing one RecyclerView for the
 * coin list. inflate creates the tree, and bind checks that the list is present before building
 * the binding.
 */
package com.bravarex.chat.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.biz.R;
import com.bravarex.chat.biz.R;

public final class DialogBscCoinSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView coinList;

  public DialogBscCoinSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView coinList) {
    this.rootView = rootView;
    this.coinList = coinList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBscCoinSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_bsc_coin_selector, null, false));
  }

  @NonNull
  public static DialogBscCoinSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_coins;
      RecyclerView coinList = ViewBindings.findChildViewById(rootView, id);
      if (coinList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout;
      // rv_coins is the only child that is required.
      return new DialogBscCoinSelectorBinding((LinearLayout) rootView, coinList);
    }
    // Reached only through the break above, so id is R.id.rv_coins here and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
