package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bravarex.chat.di.MainInjector;
import com.bravarex.chat.di.MainServiceImpl;

import java.util.Map;

/**
 * Providers of module "main" by type: a provider is keyed by the IProvider interface it implements,
 * or by its own class name when it implements IProvider directly (the injectors).
 */
public class ARouter$$Providers$$main implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.bravarex.chat.di.MainInjector", RouteMeta.build(RouteType.PROVIDER, MainInjector.class, "/main/injector", "main", null, -1, -2147483648));
    providers.put("com.bravarex.chat.router.main.MainService", RouteMeta.build(RouteType.PROVIDER, MainServiceImpl.class, "/main/service", "main", null, -1, -2147483648));
  }
}
