/*
 * Copies the route extras target, channelType and index into a FileManagementActivity when the
 * router injects it.
 */
package com.bravarex.chat.media

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterProvider

class `FileManagementActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for a target of any other type.
        val substitute = target as FileManagementActivity
        // A missing string extra gives null; the ints keep their current values.
        substitute.target = substitute.intent.getStringExtra("target")
        substitute.channelType = substitute.intent.getIntExtra("channelType", substitute.channelType)
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
    }
}
