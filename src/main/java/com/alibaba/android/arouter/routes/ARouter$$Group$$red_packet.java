/*
 * Gives ARouter the path entries of group "red_packet": screens, dialogs and two providers. Each
 * key repeats its path. Each extras map names the keys a route URI may carry, with ARouter's
 * TypeKind ordinal as the value (0 boolean, 8 string, 9 serializable); ARouter uses these to type
 * the matching query values. The -1 and Integer.MIN_VALUE arguments are the route annotation's
 * default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.redpacket.di.RedPacketInjector;
import com.bravarex.chat.redpacket.dialog.BscRedPacketDialogFragment;
import com.bravarex.chat.redpacket.dialog.RedPacketDialogFragment;
import com.bravarex.chat.redpacket.impl.RedPacketServiceImp;
import com.bravarex.chat.redpacket.ui.BscRedPacketActivity;
import com.bravarex.chat.redpacket.ui.BscRedPacketDetailActivity;
import com.bravarex.chat.redpacket.ui.BscRedPacketRecordActivity;
import com.bravarex.chat.redpacket.ui.RedDetailActivity;
import com.bravarex.chat.redpacket.ui.RedPacketDetailActivity;

import java.util.Map;

/**
 * Registers group "red_packet".
 */
public class ARouter$$Group$$red_packet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The detail screen also takes a boolean isSender, which neither dialog entry takes.
    atlas.put("/red_packet/bsc_red_packet_detail", RouteMeta.build(RouteType.ACTIVITY, BscRedPacketDetailActivity.class, "/red_packet/bsc_red_packet_detail", "red_packet", new java.util.HashMap<String, Integer>() {{put("packetId", 8); put("message", 9); put("isSender", 0); }}, -1, -2147483648));
    atlas.put("/red_packet/bsc_red_packet_dialog", RouteMeta.build(RouteType.FRAGMENT, BscRedPacketDialogFragment.class, "/red_packet/bsc_red_packet_dialog", "red_packet", new java.util.HashMap<String, Integer>() {{put("packetId", 8); put("message", 9); }}, -1, -2147483648));
    atlas.put("/red_packet/bsc_red_packet_record", RouteMeta.build(RouteType.ACTIVITY, BscRedPacketRecordActivity.class, "/red_packet/bsc_red_packet_record", "red_packet", null, -1, -2147483648));
    // ChatApplication looks up this path to add the red packet Koin module; in the providers index
    // this entry is keyed by its own class name.
    atlas.put("/red_packet/injector", RouteMeta.build(RouteType.PROVIDER, RedPacketInjector.class, "/red_packet/injector", "red_packet", null, -1, -2147483648));
    atlas.put("/red_packet/red_detail", RouteMeta.build(RouteType.ACTIVITY, RedDetailActivity.class, "/red_packet/red_detail", "red_packet", new java.util.HashMap<String, Integer>() {{put("param_red_content", 8); }}, -1, -2147483648));
    // Takes only packetId; no message is passed.
    atlas.put("/red_packet/red_packet_detail", RouteMeta.build(RouteType.ACTIVITY, RedPacketDetailActivity.class, "/red_packet/red_packet_detail", "red_packet", new java.util.HashMap<String, Integer>() {{put("packetId", 8); }}, -1, -2147483648));
    atlas.put("/red_packet/red_packet_dialog", RouteMeta.build(RouteType.FRAGMENT, RedPacketDialogFragment.class, "/red_packet/red_packet_dialog", "red_packet", new java.util.HashMap<String, Integer>() {{put("packetId", 8); put("message", 9); }}, -1, -2147483648));
    // target arrives as a serializable value, not a string.
    atlas.put("/red_packet/send_bsc_red_packet", RouteMeta.build(RouteType.ACTIVITY, BscRedPacketActivity.class, "/red_packet/send_bsc_red_packet", "red_packet", new java.util.HashMap<String, Integer>() {{put("target", 9); }}, -1, -2147483648));
    // Because Root$$red_packet indexes this group, ChatApplication adds no separate route for this
    // provider.
    atlas.put("/red_packet/service", RouteMeta.build(RouteType.PROVIDER, RedPacketServiceImp.class, "/red_packet/service", "red_packet", null, -1, -2147483648));
  }
}
