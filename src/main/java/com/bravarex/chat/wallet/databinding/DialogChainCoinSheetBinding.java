/*
 * Wraps the chain-and-coin sheet layout in a holder with typed fields. inflate builds the view
 * tree from dialog_chain_coin_sheet and passes it to bind. bind finds the close icon, the chain
 * container and the coin list under the root and stores them, with the root, in final fields. Both
 * entry points end in bind, so a layout that lacks any of the three ids fails the same way.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.wallet.R;

public final class DialogChainCoinSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout chainContainer;

  @NonNull
  public final RecyclerView coinList;

  public DialogChainCoinSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout chainContainer,
      @NonNull RecyclerView coinList) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.chainContainer = chainContainer;
    this.coinList = coinList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChainCoinSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false returns the root detached, so the caller must put getRoot()
    // into a dialog or container itself.
    return bind(inflater.inflate(R.layout.dialog_chain_coin_sheet, null, false));
  }

  @NonNull
  public static DialogChainCoinSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        // The checks run in field order and stop at the first miss. For example, with iv_close
        // present but ll_chain_container absent, id still holds ll_chain_container here, so the
        // error names that id and rv_coin_list is never looked up.
        break missingId;
      }

      id = R.id.ll_chain_container;
      LinearLayout chainContainer = ViewBindings.findChildViewById(rootView, id);
      if (chainContainer == null) {
        break missingId;
      }

      id = R.id.rv_coin_list;
      RecyclerView coinList = ViewBindings.findChildViewById(rootView, id);
      if (coinList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, so no
      // holder is built from a root of another type.
      return new DialogChainCoinSheetBinding((LinearLayout) rootView, closeIcon, chainContainer,
          coinList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
