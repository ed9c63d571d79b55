/*
 * Sets GroupUserActivity's groupInfo from the "groupInfo" Serializable extra whenever ARouter's
 * inject(this) passes that activity in. A target of another type fails the cast with
 * ClassCastException. Unlike the other injectors here, a missing extra overwrites the field with
 * null.
 */
package com.bravarex.chat.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.chat.core.data.po.GroupInfo
import router.RouterProvider

class `GroupUserActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupUserActivity
        // A missing extra gives null, while an extra of another type throws ClassCastException.
        substitute.groupInfo = substitute.intent.getSerializableExtra("groupInfo") as GroupInfo?
    }
}
