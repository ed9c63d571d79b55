package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Index of the route groups of module "red_packet": each group name maps to the table that registers its
 * paths. One index per module, so a module whose table is not built leaves the others loadable.
 */
public class ARouter$$Root$$red_packet implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("red_packet", ARouter$$Group$$red_packet.class);
  }
}
