/*
 * Adds the "core" group's four provider routes to the router's atlas map, each keyed by its path;
 * put order does not matter for lookup, and a repeated path would overwrite the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.core.di.CoreInjector;
import com.bravarex.chat.core.processor.ProtocolPrinterImpl;
import com.bravarex.chat.core.service.CoreServiceImpl;
import com.bravarex.chat.core.service.JsonServiceImpl;

import java.util.Map;

public class ARouter$$Group$$core implements IRouteGroup {


  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All four entries pass null for parameters, then -1 and Integer.MIN_VALUE, differing only in
    // class and path.
    atlas.put("/core/injector", RouteMeta.build(RouteType.PROVIDER, CoreInjector.class, "/core/injector", "core", null, -1, -2147483648));
    atlas.put("/core/printer", RouteMeta.build(RouteType.PROVIDER, ProtocolPrinterImpl.class, "/core/printer", "core", null, -1, -2147483648));
    atlas.put("/core/service", RouteMeta.build(RouteType.PROVIDER, CoreServiceImpl.class, "/core/service", "core", null, -1, -2147483648));
    atlas.put("/core/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/core/json", "core", null, -1, -2147483648));
  }
}
