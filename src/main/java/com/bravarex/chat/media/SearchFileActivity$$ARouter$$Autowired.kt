/*
 * Reads the chatTarget extra into a SearchFileActivity when the router injects it.
 */
package com.bravarex.chat.media

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.chat.core.data.bean.ChatTarget
import router.RouterProvider

class `SearchFileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other activity.
        val substitute = target as SearchFileActivity
        // A missing extra gives null, while an extra of another type throws ClassCastException.
        substitute.chatTarget = substitute.intent.getSerializableExtra("chatTarget") as ChatTarget?
    }
}
