/*
 * Fills GroupQRCodeActivity's groupInfo from the "groupInfo" Serializable extra when ARouter's
 * inject(this) passes that activity to inject. A target of another type fails the cast with
 * ClassCastException.
 */
package com.bravarex.chat.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.core.data.po.GroupInfo

class `GroupQRCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupQRCodeActivity
        // A missing extra keeps the field's current value.
        substitute.groupInfo = substitute.intent.getSerializableExtra("groupInfo") as GroupInfo? ?: substitute.groupInfo
    }
}
