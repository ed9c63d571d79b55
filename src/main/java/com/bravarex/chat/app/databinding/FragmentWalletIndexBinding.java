/*
 * Binds the wallet index layout, whose root is a LinearLayout, to a binding object. inflate
 * produces a detached tree from fragment_wallet_index and bind searches it for each required child
 * id. The children are the action rows, header icons, balance card, stat text views, tabs and a
 * ViewPager. The order is fixed, and the first id not found stops the search and throws with that
 * id's resource name. Only when every view is present does bind build the binding, which keeps
 * just the root.
 */
package com.bravarex.chat.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bn.chatpro.R;
import com.bravarex.widget.ShadowLayout;

/**
 * A ViewBinding whose getRoot exposes the LinearLayout at the top of the wallet index layout.
 */
public final class FragmentWalletIndexBinding implements ViewBinding {
  /**
   * Set once in the constructor and never reassigned, so getRoot always returns the instance bind
   * received.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The constructor keeps only the root; the thirty child-view arguments are accepted but no field
   * stores them.
   */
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
      @NonNull TextView tabFavorites, @NonNull TextView tabWatchlist,
      @NonNull TextView tvChainName, @NonNull TextView tvDelta, @NonNull TextView tvStatHolders,
      @NonNull TextView tvStatStaking, @NonNull TextView tvStatVolume, @NonNull TextView tvTotal,
      @NonNull TextView tvWalletName, @NonNull ViewPager vpAssets) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentWalletIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere and no parent's layout
    // parameters are applied at inflation.
    return bind(inflater.inflate(R.layout.fragment_wallet_index, null, false));
  }

  @NonNull
  public static FragmentWalletIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup below follows the same two steps, set id and then search, and the first null
    // result breaks out with id still naming that view.
    missingId: {
      id = R.id.action_buy;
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

      // The search is limited to this root's descendants, so another layout using the same iv_scan
      // id does not affect this result.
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

      // As with iv_scan, ll_header is resolved only inside this tree even though the same id name
      // appears in other layouts.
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

      id = R.id.sl_balance_card;
      // findChildViewById is generic, so the result is cast to ShadowLayout at this assignment; a
      // view with this id of another class throws ClassCastException here instead of taking the
      // missing-view path.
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

      id = R.id.vp_assets;
      // The androidx ViewPager type must match the class declared in the layout for the same
      // reason as the ShadowLayout lookup above.
      ViewPager vpAssets = ViewBindings.findChildViewById(rootView, id);
      if (vpAssets == null) {
        break missingId;
      }

      // Reached only after all lookups return non-null; the root cast assumes a LinearLayout root.
      return new FragmentWalletIndexBinding((LinearLayout) rootView, actionBuy, actionReceive,
          actionSend, actionSwap, bannerStaking, ivAddCoin, ivEditName, ivEye, ivNotification,
          ivReceive, ivScan, ivWallet, llActions, llBalanceTop, llChainSelector, llHeader, llStats,
          llTabs, slBalanceCard, tabAssets, tabFavorites, tabWatchlist, tvChainName, tvDelta,
          tvStatHolders, tvStatStaking, tvStatVolume, tvTotal, tvWalletName, vpAssets);
    }
    // Example: if tv_delta is the first missing view, every lookup up to tv_chain_name has
    // succeeded, id holds R.id.tv_delta, and the message ends with package:id/tv_delta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root, which is the same object originally passed to bind.
    return rootView;
  }
}
