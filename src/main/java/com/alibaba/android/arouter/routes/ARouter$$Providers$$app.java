package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bravarex.chat.biz.di.BusinessInjector;
import com.bravarex.chat.biz.router.BizServiceImpl;
import com.bravarex.chat.core.di.CoreInjector;
import com.bravarex.chat.core.processor.ProtocolPrinterImpl;
import com.bravarex.chat.core.service.CoreServiceImpl;
import com.bravarex.chat.di.MainInjector;
import com.bravarex.chat.di.MainServiceImpl;
import com.bravarex.chat.redpacket.di.RedPacketInjector;
import com.bravarex.chat.redpacket.impl.RedPacketServiceImp;
import com.bravarex.push.PushServiceImpl;
import com.bravarex.push.di.PushInjector;

import java.util.Map;

/**
 * Providers by type: a provider is keyed by the IProvider interface it implements, or by its own
 * class name when it implements IProvider directly (the injectors).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.bravarex.chat.biz.di.BusinessInjector", RouteMeta.build(RouteType.PROVIDER, BusinessInjector.class, "/biz/injector", "biz", null, -1, -2147483648));
    providers.put("com.bravarex.chat.router.biz.BizService", RouteMeta.build(RouteType.PROVIDER, BizServiceImpl.class, "/biz/service", "biz", null, -1, -2147483648));
    providers.put("com.bravarex.chat.core.di.CoreInjector", RouteMeta.build(RouteType.PROVIDER, CoreInjector.class, "/core/injector", "core", null, -1, -2147483648));
    providers.put("com.bravarex.arch.connection.utils.ProtocolPrinter", RouteMeta.build(RouteType.PROVIDER, ProtocolPrinterImpl.class, "/core/printer", "core", null, -1, -2147483648));
    providers.put("com.bravarex.chat.router.core.CoreService", RouteMeta.build(RouteType.PROVIDER, CoreServiceImpl.class, "/core/service", "core", null, -1, -2147483648));
    providers.put("com.bravarex.chat.di.MainInjector", RouteMeta.build(RouteType.PROVIDER, MainInjector.class, "/main/injector", "main", null, -1, -2147483648));
    providers.put("com.bravarex.chat.router.main.MainService", RouteMeta.build(RouteType.PROVIDER, MainServiceImpl.class, "/main/service", "main", null, -1, -2147483648));
    providers.put("com.bravarex.push.di.PushInjector", RouteMeta.build(RouteType.PROVIDER, PushInjector.class, "/push/injector", "push", null, -1, -2147483648));
    providers.put("com.bravarex.chat.router.push.PushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImpl.class, "/push/service", "push", null, -1, -2147483648));
    providers.put("com.bravarex.chat.redpacket.di.RedPacketInjector", RouteMeta.build(RouteType.PROVIDER, RedPacketInjector.class, "/red_packet/injector", "red_packet", null, -1, -2147483648));
    providers.put("com.bravarex.chat.router.redpacket.RedPacketService", RouteMeta.build(RouteType.PROVIDER, RedPacketServiceImp.class, "/red_packet/service", "red_packet", null, -1, -2147483648));
  }
}
