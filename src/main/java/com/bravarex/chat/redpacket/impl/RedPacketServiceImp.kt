/*
 * Registers the red packet service under an ARouter path and has getPlatform map the app's
 * configured full chain to a platform string. The repository is fetched from the root scope only
 * on first access, without synchronization.
 */
package com.bravarex.chat.redpacket.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.redpacket.data.RedPacketRepository
import com.bravarex.chat.router.redpacket.RedPacketService
import com.seltavex.architecture.di.rootScope
import app.crypto2.AppConfig
import platform.PlatformUtils

@Route(path = "/red_packet/service")
class RedPacketServiceImp : RedPacketService {
    private val repository by lazy(LazyThreadSafetyMode.NONE) { rootScope.get<RedPacketRepository>() }

    override fun init(context: Context?) {}

    override fun getPlatform(): String {
        return PlatformUtils.fromChain(AppConfig.fullChain)
    }
}
