package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bravarex.chat.core.di.CoreInjector;
import com.bravarex.chat.core.processor.ProtocolPrinterImpl;
import com.bravarex.chat.core.service.CoreServiceImpl;
import com.bravarex.chat.core.service.JsonServiceImpl;

import java.util.Map;

/**
 * Providers of module "core" by type: a provider is keyed by the IProvider interface it implements,
 * or by its own class name when it implements IProvider directly (the injectors).
 */
public class ARouter$$Providers$$core implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.bravarex.chat.core.di.CoreInjector", RouteMeta.build(RouteType.PROVIDER, CoreInjector.class, "/core/injector", "core", null, -1, -2147483648));
    providers.put("com.bravarex.arch.connection.utils.ProtocolPrinter", RouteMeta.build(RouteType.PROVIDER, ProtocolPrinterImpl.class, "/core/printer", "core", null, -1, -2147483648));
    providers.put("com.bravarex.chat.router.core.CoreService", RouteMeta.build(RouteType.PROVIDER, CoreServiceImpl.class, "/core/service", "core", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/core/json", "core", null, -1, -2147483648));
  }
}
