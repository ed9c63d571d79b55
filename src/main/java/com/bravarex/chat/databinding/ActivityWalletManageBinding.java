/*
 * Maps the wallet-management layout to a title bar and two LinearLayout rows held in final fields.
 * bind fills them by id in declaration order and throws on the first one it cannot find. inflate
 * takes the same path, starting from a freshly inflated tree that has no parent.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.widget.CustomTitleBar;

public final class ActivityWalletManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  @NonNull
  public final LinearLayout llExitWallet;

  @NonNull
  public final LinearLayout llSwitchWallet;

  public ActivityWalletManageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull LinearLayout llExitWallet,
      @NonNull LinearLayout llSwitchWallet) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.llExitWallet = llExitWallet;
    this.llSwitchWallet = llSwitchWallet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached; the caller adds getRoot() to its window.
    return bind(inflater.inflate(R.layout.activity_wallet_manage, null, false));
  }

  @NonNull
  public static ActivityWalletManageBinding bind(@NonNull View rootView) {
    int id;
    // If ll_switch_wallet is absent, ctb_title and ll_exit_wallet resolve first, id is left at
    // R.id.ll_switch_wallet, and the exception names it.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ll_exit_wallet;
      LinearLayout llExitWallet = ViewBindings.findChildViewById(rootView, id);
      if (llExitWallet == null) {
        break missingId;
      }

      id = R.id.ll_switch_wallet;
      LinearLayout llSwitchWallet = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchWallet == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityWalletManageBinding((LinearLayout) rootView, ctbTitle, llExitWallet,
          llSwitchWallet);
    }
    // Reached only after a break; getResourceName converts the failed id into its entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
