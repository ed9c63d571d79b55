package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Index of the route groups: each group name maps to the table that registers its paths.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("biz", ARouter$$Group$$biz.class);
    routes.put("core", ARouter$$Group$$core.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("push", ARouter$$Group$$push.class);
    routes.put("red_packet", ARouter$$Group$$red_packet.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
  }
}
