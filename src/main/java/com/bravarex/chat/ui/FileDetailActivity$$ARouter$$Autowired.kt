/*
 * Sets FileDetailActivity's file and message from the intent's serializable extras "file" and
 * "message", and forwardPos from the "forwardPos" int extra. forwardPos keeps its current value,
 * -1 by default, when that extra is absent.
 */
package com.bravarex.chat.ui

import app.model.SimpleFileBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.chat.core.data.model.ChatMessage
import router.RouterProvider

class `FileDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a FileDetailActivity.
        val substitute = target as FileDetailActivity
        // A missing extra gives null, while an extra of another type throws ClassCastException.
        substitute.file = substitute.intent.getSerializableExtra("file") as SimpleFileBean?
        substitute.message = substitute.intent.getSerializableExtra("message") as ChatMessage?
        substitute.forwardPos = substitute.intent.getIntExtra("forwardPos", substitute.forwardPos)
    }
}
