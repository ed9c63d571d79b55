/*
 * Gives ARouter the path entries of group "wallet": activities, two fragments and the wallet
 * service provider. The values of each extras map are ARouter TypeKind ordinals (0 boolean, 3 int,
 * 8 string, 9 serializable), which type the matching query values of a route URI; routes with null
 * take no typed extras. Every entry uses the route annotation's default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.wallet.WalletServiceImpl;
import com.bravarex.chat.wallet.ui.AddCusCoinActivity;
import com.bravarex.chat.wallet.ui.DrawerAssetsFragment;
import com.bravarex.chat.wallet.ui.TransactionsActivity;
import com.bravarex.chat.wallet.ui.WalletCodeActivity;
import com.bravarex.chat.wallet.ui.WalletIndexActivity;
import com.bravarex.chat.wallet.ui.WalletIndexFragment;
import com.bravarex.chat.wallet.ui.WalletWebActivity;
import com.bravarex.chat.wallet.ui.coins.AddCoinActivity;
import com.bravarex.chat.wallet.ui.coins.SearchCoinActivity;
import com.bravarex.chat.wallet.ui.transactions.TransactionDetailActivity;
import com.bravarex.chat.wallet.ui.transactions.TransferActivity;

import java.util.Map;

/**
 * Registers group "wallet".
 */
public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike add_cus_coins, this entry takes no extras.
    atlas.put("/wallet/add_coins", RouteMeta.build(RouteType.ACTIVITY, AddCoinActivity.class, "/wallet/add_coins", "wallet", null, -1, -2147483648));
    // bindType is the only int extra in this group.
    atlas.put("/wallet/add_cus_coins", RouteMeta.build(RouteType.ACTIVITY, AddCusCoinActivity.class, "/wallet/add_cus_coins", "wallet", new java.util.HashMap<String, Integer>() {{put("bindType", 3); }}, -1, -2147483648));
    // asset_detail and wallet_code both take the coin as a serializable value.
    atlas.put("/wallet/asset_detail", RouteMeta.build(RouteType.ACTIVITY, TransactionsActivity.class, "/wallet/asset_detail", "wallet", new java.util.HashMap<String, Integer>() {{put("coin", 9); }}, -1, -2147483648));
    // Keys match exactly as written: this drawer reads showNFT, while wallet_fragment reads
    // showNft.
    atlas.put("/wallet/drawer_assets", RouteMeta.build(RouteType.FRAGMENT, DrawerAssetsFragment.class, "/wallet/drawer_assets", "wallet", new java.util.HashMap<String, Integer>() {{put("showNFT", 0); put("chain", 8); put("platform", 8); }}, -1, -2147483648));
    // Also listed in Providers$$wallet under its interface name; Root$$wallet indexes this group,
    // so ChatApplication adds no separate route for it.
    atlas.put("/wallet/service", RouteMeta.build(RouteType.PROVIDER, WalletServiceImpl.class, "/wallet/service", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/search_coins", RouteMeta.build(RouteType.ACTIVITY, SearchCoinActivity.class, "/wallet/search_coins", "wallet", null, -1, -2147483648));
    // The transaction is named by four strings, including chain and platform, as on drawer_assets
    // and transfer.
    atlas.put("/wallet/transaction_detail", RouteMeta.build(RouteType.ACTIVITY, TransactionDetailActivity.class, "/wallet/transaction_detail", "wallet", new java.util.HashMap<String, Integer>() {{put("txId", 8); put("chain", 8); put("platform", 8); put("symbol", 8); }}, -1, -2147483648));
    // All five transfer extras are strings, from and target included.
    atlas.put("/wallet/transfer", RouteMeta.build(RouteType.ACTIVITY, TransferActivity.class, "/wallet/transfer", "wallet", new java.util.HashMap<String, Integer>() {{put("from", 8); put("target", 8); put("symbol", 8); put("chain", 8); put("platform", 8); }}, -1, -2147483648));
    atlas.put("/wallet/wallet_code", RouteMeta.build(RouteType.ACTIVITY, WalletCodeActivity.class, "/wallet/wallet_code", "wallet", new java.util.HashMap<String, Integer>() {{put("coin", 9); }}, -1, -2147483648));
    atlas.put("/wallet/wallet_fragment", RouteMeta.build(RouteType.FRAGMENT, WalletIndexFragment.class, "/wallet/wallet_fragment", "wallet", new java.util.HashMap<String, Integer>() {{put("showNft", 0); }}, -1, -2147483648));
    atlas.put("/wallet/wallet_index", RouteMeta.build(RouteType.ACTIVITY, WalletIndexActivity.class, "/wallet/wallet_index", "wallet", null, -1, -2147483648));
    atlas.put("/wallet/web", RouteMeta.build(RouteType.ACTIVITY, WalletWebActivity.class, "/wallet/web", "wallet", null, -1, -2147483648));
  }
}
