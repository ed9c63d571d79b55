/*
 * Gives ARouter the path entry of group "oss", which it reads the first time a path in this group
 * is looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.oss.sdk.OssServiceImpl;

import java.util.Map;

/**
 * Registers group "oss"; its one entry is a PROVIDER route.
 */
public class ARouter$$Group$$oss implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Path lookups and type lookups through Providers$$oss both reach this same class.
    atlas.put("/oss/fzm_oss", RouteMeta.build(RouteType.PROVIDER, OssServiceImpl.class, "/oss/fzm_oss", "oss", null, -1, -2147483648));
  }
}
