/*
 * Binds the asset-detail layout: a title bar, coin image and copy icon, contact, receipt and
 * transfer rows, a tab strip, six text labels and a ViewPager. inflate creates the tree without a
 * parent and passes it to bind. bind looks up fourteen ids in a fixed order and throws on the
 * first one it cannot find. getRoot returns the FrameLayout root for the caller to attach.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bn.chatpro.R;
import com.bravarex.widget.CustomTitleBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAssetDetailBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, so bind requires the inflated root to be one; the cast at the end of
   * bind fails otherwise.
   */
  @NonNull
  public final FrameLayout rootView;

  public ActivityAssetDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivCoin, @NonNull ImageView ivCopy,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llReceipt,
      @NonNull LinearLayout llTransfer, @NonNull TabLayout tabLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvCoin, @NonNull TextView tvContractAddr, @NonNull TextView tvPrice,
      @NonNull TextView tvReceipt, @NonNull TextView tvTransfer, @NonNull ViewPager vpTransactions) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached tree whose root layout attributes are
    // dropped, so attach getRoot() to a container afterwards.
    return bind(inflater.inflate(R.layout.activity_asset_detail, null, false));
  }

  @NonNull
  public static ActivityAssetDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from ctb_title to vp_transactions. Each failed lookup breaks out with id left at
    // its own value, and later ids are not checked.
    missingId: {
      id = R.id.ctb_title;
      CustomTitleBar ctbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_receipt;
      LinearLayout llReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llReceipt == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      // R.id.tabLayout must match the android:id in the layout exactly; renaming it there breaks
      // compilation of this line.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_contract_addr;
      TextView tvContractAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddr == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.vp_transactions;
      // If the view with this id is of another class, the implicit cast of the generic lookup
      // result throws ClassCastException rather than reporting a missing view.
      ViewPager vpTransactions = ViewBindings.findChildViewById(rootView, id);
      if (vpTransactions == null) {
        break missingId;
      }

      return new ActivityAssetDetailBinding((FrameLayout) rootView, ctbTitle, ivCoin, ivCopy,
          llContact, llReceipt, llTransfer, tabLayout, tvBalance, tvCoin, tvContractAddr, tvPrice,
          tvReceipt, tvTransfer, vpTransactions);
    }
    // Turns the numeric id into its resource name so the message says which view is absent, such
    // as the tabLayout id when only the tab strip is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
