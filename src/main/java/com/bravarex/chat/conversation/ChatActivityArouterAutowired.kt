/*
 * Copies ChatActivity's routed launch arguments from its intent into the activity's fields when
 * inject receives that activity. If the intent has no channel type, the field keeps its current
 * value; address, name and fromMsgId become null when their extras are absent.
 */
package com.bravarex.chat.conversation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterProvider

class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService

    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a ChatActivity.
        val substitute = target as ChatActivity
        substitute.channelType = substitute.intent.getIntExtra("channelType",
            substitute.channelType)
        substitute.address = substitute.intent.getStringExtra("address")
        substitute.name = substitute.intent.getStringExtra("name")
        substitute.fromMsgId = substitute.intent.getStringExtra("fromMsgId")
    }

}
