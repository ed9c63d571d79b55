/*
 * Fills the router's lookup map with the one activity route of the "app" group, keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.app.MainActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {


  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The inner map names this activity's two accepted parameters, each paired with an integer
    // code.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", new java.util.HashMap<String, Integer>() {{put("importAddress", 8); put("tab", 3); }}, -1, 1));
  }
}
