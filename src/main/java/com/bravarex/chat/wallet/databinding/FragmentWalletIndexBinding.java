/*
 * Connects the wallet index screen's layout to typed view references. inflate builds the tree from
 * R.layout.fragment_wallet_index without a parent and passes its root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent. Only when every
 * lookup succeeds does bind call the constructor, which stores the root and the views it exposes
 * as public final fields. getRoot returns that stored root, so the fields point into the same tree
 * the caller holds.
 */
package com.bravarex.chat.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bravarex.chat.wallet.R;
import com.bravarex.widget.ShadowLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class FragmentWalletIndexBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, so it is the same object passed to bind or
   * produced by inflate.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBuy;

  @NonNull
  public final LinearLayout actionReceive;

  @NonNull
  public final LinearLayout actionSend;

  @NonNull
  public final LinearLayout actionSwap;

  @NonNull
  public final LinearLayout bannerStaking;

  @NonNull
  public final ImageView ivAddCoin;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llChainSelector;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tabAssets;

  @NonNull
  public final TextView tabFavorites;

  @NonNull
  public final TextView tabWatchlist;

  @NonNull
  public final TextView tvDelta;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final ViewPager vpAssets;

  public FragmentWalletIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBuy, @NonNull LinearLayout actionReceive,
      @NonNull LinearLayout actionSend, @NonNull LinearLayout actionSwap,
      @NonNull LinearLayout bannerStaking, @NonNull ImageView ivAddCoin,
      @NonNull ImageView ivEditName, @NonNull ImageView ivEye, @NonNull ImageView ivNotification,
      @NonNull ImageView ivReceive, @NonNull ImageView ivScan, @NonNull ImageView ivWallet,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llBalanceTop,
      @NonNull LinearLayout llChainSelector, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llStats, @NonNull LinearLayout llTabs,
      @NonNull ShadowLayout slBalanceCard, @NonNull TextView tabAssets,
      @NonNull TextView tabFavorites, @NonNull TextView tabWatchlist, @NonNull TextView tvChainName,
      @NonNull TextView tvDelta, @NonNull TextView tvStatHolders, @NonNull TextView tvStatStaking,
      @NonNull TextView tvStatVolume, @NonNull TextView tvTotal, @NonNull TextView tvWalletName,
      @NonNull ViewPager vpAssets) {
    this.rootView = rootView;
    this.actionBuy = actionBuy;
    this.actionReceive = actionReceive;
    this.actionSend = actionSend;
    this.actionSwap = actionSwap;
    this.bannerStaking = bannerStaking;
    this.ivAddCoin = ivAddCoin;
    this.ivEditName = ivEditName;
    this.ivEye = ivEye;
    this.ivReceive = ivReceive;
    this.ivScan = ivScan;
    this.ivWallet = ivWallet;
    this.llChainSelector = llChainSelector;
    this.llHeader = llHeader;
    this.tabAssets = tabAssets;
    this.tabFavorites = tabFavorites;
    this.tabWatchlist = tabWatchlist;
    this.tvDelta = tvDelta;
    this.tvTotal = tvTotal;
    this.tvWalletName = tvWalletName;
    this.vpAssets = vpAssets;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root rather than querying again, so repeated calls give the same view
    // that the child fields live under.
    return rootView;
  }

  /**
   * With a null parent and attachToRoot false, the returned tree is detached and the root's
   * layout_ attributes are not turned into LayoutParams; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentWalletIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_wallet_index, null, false));
  }

  /**
   * Works on an already-inflated tree, so it can also wrap views inflated elsewhere, provided the
   * root is a LinearLayout and each listed id exists beneath it.
   */
  @NonNull
  public static FragmentWalletIndexBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block lets a failed lookup skip the constructor call and fall through to the
    // throw; when every lookup succeeds the return leaves first, so the code after the block runs
    // only after a break.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing id; if
      // action_buy is found but action_receive is not, the exception names action_receive and
      // later ids are never checked.
      id = R.id.action_buy;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view with this id of another class throws ClassCastException here rather
      // than reaching the missing-view error.
      LinearLayout actionBuy = ViewBindings.findChildViewById(rootView, id);
      if (actionBuy == null) {
        break missingId;
      }

      id = R.id.action_receive;
      LinearLayout actionReceive = ViewBindings.findChildViewById(rootView, id);
      if (actionReceive == null) {
        break missingId;
      }

      id = R.id.action_send;
      LinearLayout actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.action_swap;
      LinearLayout actionSwap = ViewBindings.findChildViewById(rootView, id);
      if (actionSwap == null) {
        break missingId;
      }

      id = R.id.banner_staking;
      LinearLayout bannerStaking = ViewBindings.findChildViewById(rootView, id);
      if (bannerStaking == null) {
        break missingId;
      }

      id = R.id.iv_add_coin;
      ImageView ivAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoin == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      ImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_balance_top;
      LinearLayout llBalanceTop = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceTop == null) {
        break missingId;
      }

      id = R.id.ll_chain_selector;
      LinearLayout llChainSelector = ViewBindings.findChildViewById(rootView, id);
      if (llChainSelector == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_stats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      // The ShadowLayout type must match the class declared for sl_balance_card in the layout, or
      // this assignment fails with a ClassCastException.
      id = R.id.sl_balance_card;
      ShadowLayout slBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (slBalanceCard == null) {
        break missingId;
      }

      id = R.id.tab_assets;
      TextView tabAssets = ViewBindings.findChildViewById(rootView, id);
      if (tabAssets == null) {
        break missingId;
      }

      id = R.id.tab_favorites;
      TextView tabFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tabFavorites == null) {
        break missingId;
      }

      id = R.id.tab_watchlist;
      TextView tabWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (tabWatchlist == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_delta;
      TextView tvDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvDelta == null) {
        break missingId;
      }

      id = R.id.tv_stat_holders;
      TextView tvStatHolders = ViewBindings.findChildViewById(rootView, id);
      if (tvStatHolders == null) {
        break missingId;
      }

      id = R.id.tv_stat_staking;
      TextView tvStatStaking = ViewBindings.findChildViewById(rootView, id);
      if (tvStatStaking == null) {
        break missingId;
      }

      id = R.id.tv_stat_volume;
      TextView tvStatVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvStatVolume == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means none of the breaks above fired.
      id = R.id.vp_assets;
      ViewPager vpAssets = ViewBindings.findChildViewById(rootView, id);
      if (vpAssets == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, after the children were found.
      return new FragmentWalletIndexBinding((LinearLayout) rootView, actionBuy, actionReceive,
          actionSend, actionSwap, bannerStaking, ivAddCoin, ivEditName, ivEye, ivNotification,
          ivReceive, ivScan, ivWallet, llActions, llBalanceTop, llChainSelector, llHeader, llStats,
          llTabs, slBalanceCard, tabAssets, tabFavorites, tabWatchlist, tvChainName, tvDelta,
          tvStatHolders, tvStatStaking, tvStatVolume, tvTotal, tvWalletName, vpAssets);
    }
    // getResourceName turns the int id into its package:type/name string for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, since the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
