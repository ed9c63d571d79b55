package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bravarex.chat.redpacket.di.RedPacketInjector;
import com.bravarex.chat.redpacket.impl.RedPacketServiceImp;

import java.util.Map;

/**
 * Providers of module "red_packet" by type: a provider is keyed by the IProvider interface it implements,
 * or by its own class name when it implements IProvider directly (the injectors).
 */
public class ARouter$$Providers$$red_packet implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.bravarex.chat.redpacket.di.RedPacketInjector", RouteMeta.build(RouteType.PROVIDER, RedPacketInjector.class, "/red_packet/injector", "red_packet", null, -1, -2147483648));
    providers.put("com.bravarex.chat.router.redpacket.RedPacketService", RouteMeta.build(RouteType.PROVIDER, RedPacketServiceImp.class, "/red_packet/service", "red_packet", null, -1, -2147483648));
  }
}
