package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bravarex.chat.wallet.WalletServiceImpl;

import java.util.Map;

/**
 * Providers of module "wallet" by type: the provider is keyed by the IProvider interface it implements.
 */
public class ARouter$$Providers$$wallet implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.bravarex.chat.router.wallet.WalletService", RouteMeta.build(RouteType.PROVIDER, WalletServiceImpl.class, "/wallet/service", "wallet", null, -1, -2147483648));
  }
}
