package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bravarex.push.PushServiceImpl;
import com.bravarex.push.di.PushInjector;

import java.util.Map;

/**
 * Providers of module "push" by type: a provider is keyed by the IProvider interface it implements,
 * or by its own class name when it implements IProvider directly (the injectors).
 */
public class ARouter$$Providers$$push implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.bravarex.push.di.PushInjector", RouteMeta.build(RouteType.PROVIDER, PushInjector.class, "/push/injector", "push", null, -1, -2147483648));
    providers.put("com.bravarex.chat.router.push.PushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/service", "push", null, -1, -2147483648));
  }
}
