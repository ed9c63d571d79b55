/*
 * Adds the "biz" group's four routes, two activities and two providers, to the atlas map the
 * router passes in, each keyed by the same path string it stores in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.biz.di.BusinessInjector;
import com.bravarex.chat.biz.router.BizServiceImpl;
import com.bravarex.chat.biz.ui.DeepLinkActivity;
import com.bravarex.chat.biz.ui.WebContainerActivity;

import java.util.Map;

public class ARouter$$Group$$biz implements IRouteGroup {


  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here passes -1 and Integer.MIN_VALUE as the last two arguments; only this route
    // declares a parameter map.
    atlas.put("/biz/deep_link", RouteMeta.build(RouteType.ACTIVITY, DeepLinkActivity.class, "/biz/deep_link", "biz", new java.util.HashMap<String, Integer>() {{put("route", 10); }}, -1, -2147483648));
    // Providers pass null instead of a parameter map.
    atlas.put("/biz/injector", RouteMeta.build(RouteType.PROVIDER, BusinessInjector.class, "/biz/injector", "biz", null, -1, -2147483648));
    atlas.put("/biz/service", RouteMeta.build(RouteType.PROVIDER, BizServiceImpl.class, "/biz/service", "biz", null, -1, -2147483648));
    atlas.put("/biz/web_activity", RouteMeta.build(RouteType.ACTIVITY, WebContainerActivity.class, "/biz/web_activity", "biz", null, -1, -2147483648));
  }
}
