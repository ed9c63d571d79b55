package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bravarex.chat.biz.di.BusinessInjector;
import com.bravarex.chat.biz.router.BizServiceImpl;

import java.util.Map;

/**
 * Providers of module "biz" by type: a provider is keyed by the IProvider interface it implements,
 * or by its own class name when it implements IProvider directly (the injectors).
 */
public class ARouter$$Providers$$biz implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.bravarex.chat.biz.di.BusinessInjector", RouteMeta.build(RouteType.PROVIDER, BusinessInjector.class, "/biz/injector", "biz", null, -1, -2147483648));
    providers.put("com.bravarex.chat.router.biz.BizService", RouteMeta.build(RouteType.PROVIDER, BizServiceImpl.class, "/biz/service", "biz", null, -1, -2147483648));
  }
}
