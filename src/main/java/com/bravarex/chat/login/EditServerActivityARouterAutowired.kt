/*
 * Fills EditServerActivity's routed fields from the intent that launched it: node from the
 * serializable extra "node" (null if absent), and type from the int extra "type", which keeps its
 * current value when that extra is missing. Passing any other target type fails the cast.
 */
package com.bravarex.chat.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.core.data.bean.ServerNode

class `EditServerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditServerActivity
        substitute.node = substitute.intent.getSerializableExtra("node") as ServerNode.Node?
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
