package com.bravarex.chat.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name at runtime, so the name must stay as it is
class `DappActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if ARouter injects into anything other than a DappActivity.
        val substitute = target as DappActivity
        // getStringExtra gives null when the extra is missing, so these keys must match the ones
        // the sender puts.
        substitute.name = substitute.intent.getStringExtra("name")
        substitute.icon = substitute.intent.getStringExtra("icon")
        substitute.url = substitute.intent.getStringExtra("url")
    }
}
