/*
 * Copies route arguments into a RedPacketDialogFragment passed to inject. packetId comes from the
 * "packetId" string and keeps the field's current value as default; message comes from the
 * serializable "message". Any other target type fails the cast.
 */
package com.bravarex.chat.redpacket.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.chat.core.data.model.ChatMessage
import router.RouterProvider

class `RedPacketDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RedPacketDialogFragment
        substitute.packetId = substitute.arguments?.getString("packetId", substitute.packetId)
        // A missing key, or no arguments at all, sets message to null.
        substitute.message = substitute.arguments?.getSerializable("message") as ChatMessage?
    }
}
