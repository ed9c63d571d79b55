/*
 * Fills a BscRedPacketDetailActivity from its launching intent. packetId and isSender default to
 * their current field values when the extras lack them, while message, read as a serializable
 * extra, becomes null when absent.
 */
package com.bravarex.chat.redpacket.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.chat.core.data.model.ChatMessage
import router.RouterProvider

class `BscRedPacketDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BscRedPacketDetailActivity
        // With no extras bundle at all, the safe call makes packetId null rather than keeping its
        // value.
        substitute.packetId = substitute.intent.getExtras()?.getString("packetId", substitute.packetId)
        substitute.message = substitute.intent.getSerializableExtra("message") as ChatMessage?
        substitute.isSender = substitute.intent.getBooleanExtra("isSender", substitute.isSender)
    }
}
