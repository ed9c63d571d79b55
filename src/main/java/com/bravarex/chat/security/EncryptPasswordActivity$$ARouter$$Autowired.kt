/*
 * Fills the routed fields of EncryptPasswordActivity from its launch intent: setMode keeps its
 * current value when the extra is absent, and bindPhone becomes null.
 */
package com.bravarex.chat.security

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterProvider

class `EncryptPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Looked up on each injection.
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EncryptPasswordActivity
        substitute.setMode = substitute.intent.getBooleanExtra("setMode", substitute.setMode)
        substitute.bindPhone = substitute.intent.getStringExtra("bindPhone")
    }
}
