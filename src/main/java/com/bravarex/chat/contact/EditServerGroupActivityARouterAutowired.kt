/*
 * Fills EditServerGroupActivity's routed fields from its intent.
 */
package com.bravarex.chat.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.core.data.bean.ServerGroupInfo

class `EditServerGroupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditServerGroupActivity
        // info is read as a Serializable extra, and a missing extra gives null, which selects add
        // mode.
        substitute.info = substitute.intent.getSerializableExtra("info") as ServerGroupInfo?
        substitute.defaultGroup = substitute.intent.getBooleanExtra("defaultGroup", substitute.defaultGroup)
    }
}
