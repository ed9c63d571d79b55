/*
 * Gives typed access to the views of the activity_asset_detail layout, whose root must be a
 * FrameLayout. The layout holds a title bar, two ImageViews, LinearLayout rows, a material
 * TabLayout, several TextViews and a ViewPager. inflate creates the tree and passes its root to
 * bind. bind requires every id it checks to be present before it calls the constructor, and the
 * first missing id stops binding with a NullPointerException. Callers then reach the views through
 * the final fields.
 */
package com.bravarex.chat.wallet.databinding;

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

import com.bravarex.chat.wallet.R;
import com.bravarex.widget.CustomTitleBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding with a FrameLayout root, unlike the LinearLayout roots of the other
 * bindings here, so code that casts getRoot must use FrameLayout.
 */
public final class ActivityAssetDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomTitleBar ctbTitle;

  /**
   * ImageView found under iv_coin, bound alongside tvCoin.
   */
  @NonNull
  public final ImageView ivCoin;

  /**
   * ImageView found under iv_copy; any click handling on it is set up by the caller.
   */
  @NonNull
  public final ImageView ivCopy;

  /**
   * LinearLayout rows under ll_receipt and ll_transfer, held as containers so that a listener on
   * the row covers the children inside it.
   */
  @NonNull
  public final LinearLayout llReceipt;

  @NonNull
  public final LinearLayout llTransfer;

  /**
   * Material Components TabLayout under the resource id tabLayout, whose naming style differs from
   * the snake_case ids used for the other views.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvContractAddr;

  @NonNull
  public final TextView tvPrice;

  /**
   * ViewPager found under vp_transactions; any link between it and tabLayout is made outside this
   * class.
   */
  @NonNull
  public final ViewPager vpTransactions;

  /**
   * Takes one argument per view that bind looks up, in the same order as those lookups.
   */
  public ActivityAssetDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTitleBar ctbTitle, @NonNull ImageView ivCoin, @NonNull ImageView ivCopy,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llReceipt,
      @NonNull LinearLayout llTransfer, @NonNull TabLayout tabLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvCoin, @NonNull TextView tvContractAddr, @NonNull TextView tvPrice,
      @NonNull TextView tvReceipt, @NonNull TextView tvTransfer,
      @NonNull ViewPager vpTransactions) {
    // Only the references that have a matching field are kept; the rest of the arguments are not
    // stored.
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.ivCoin = ivCoin;
    this.ivCopy = ivCopy;
    this.llReceipt = llReceipt;
    this.llTransfer = llTransfer;
    this.tabLayout = tabLayout;
    this.tvBalance = tvBalance;
    this.tvCoin = tvCoin;
    this.tvContractAddr = tvContractAddr;
    this.tvPrice = tvPrice;
    this.vpTransactions = vpTransactions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the FrameLayout's layout params are not resolved
    // until the caller adds the root to a window or parent.
    return bind(inflater.inflate(R.layout.activity_asset_detail, null, false));
  }

  @NonNull
  public static ActivityAssetDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in a fixed order, and each one must succeed before the next runs; if both
    // iv_copy and tv_price are absent, the exception names iv_copy because it is checked first.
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

      // A TabLayout lookup under an id of that name succeeds only if the view found has a
      // compatible type; the generic findChildViewById relies on an unchecked cast, so a mismatch
      // surfaces as ClassCastException at this assignment.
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
      ViewPager vpTransactions = ViewBindings.findChildViewById(rootView, id);
      if (vpTransactions == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root has changed to
      // another ViewGroup type.
      return new ActivityAssetDetailBinding((FrameLayout) rootView, ctbTitle, ivCoin, ivCopy,
          llContact, llReceipt, llTransfer, tabLayout, tvBalance, tvCoin, tvContractAddr, tvPrice,
          tvReceipt, tvTransfer, vpTransactions);
    }
    // Builds the error message from the id of the lookup that broke out of the block, so the
    // message always names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
