package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bravarex.oss.sdk.OssServiceImpl;

import java.util.Map;

/**
 * Providers of module "oss" by type: the provider is keyed by the IProvider interface it implements.
 */
public class ARouter$$Providers$$oss implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.bravarex.chat.router.oss.OssService", RouteMeta.build(RouteType.PROVIDER, OssServiceImpl.class, "/oss/fzm_oss", "oss", null, -1, -2147483648));
  }
}
