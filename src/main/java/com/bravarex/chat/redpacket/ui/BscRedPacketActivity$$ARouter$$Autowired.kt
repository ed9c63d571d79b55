/*
 * Reads the serializable "target" extra of the launching intent into a BscRedPacketActivity passed
 * to inject. The field becomes null when the extra is absent, and any other target type fails the
 * cast.
 */
package com.bravarex.chat.redpacket.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.chat.core.data.bean.ChatTarget
import router.RouterProvider

class `BscRedPacketActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BscRedPacketActivity
        substitute.target = substitute.intent.getSerializableExtra("target") as ChatTarget?
    }
}
