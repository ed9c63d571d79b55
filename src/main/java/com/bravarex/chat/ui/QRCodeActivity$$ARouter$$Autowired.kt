/*
 * Copies the launching intent's extras into a QRCodeActivity's autowired fields when ARouter
 * injects it; channelType keeps its current value when its extra is absent.
 */
package com.bravarex.chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QRCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as QRCodeActivity
        // No default applies here, so a missing extra sets content to null.
        substitute.content = substitute.intent.getStringExtra("content")
        substitute.channelType = substitute.intent.getIntExtra("channelType", substitute.channelType)
    }
}
