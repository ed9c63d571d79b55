/*
 * When ARouter injects RedDetailActivity, its redContent is set from the "param_red_content"
 * extra.
 */
package com.bravarex.chat.redpacket.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterProvider

class `RedDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RedDetailActivity
        // With no extras, or no such key, redContent keeps its current value.
        substitute.redContent = substitute.intent.getExtras()?.getString("param_red_content", substitute.redContent)
    }
}
