package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Index of the route groups of module "oss": each group name maps to the table that registers its
 * paths.
 */
public class ARouter$$Root$$oss implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("oss", ARouter$$Group$$oss.class);
  }
}
