/*
 * Fills RemoveGroupUserActivity.groupInfo from its launching intent when ARouter's inject is
 * called on that activity.
 */
package com.bravarex.chat.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.core.data.po.GroupInfo

class `RemoveGroupUserActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RemoveGroupUserActivity
        // A missing extra yields null; a value of another type fails the cast and throws.
        substitute.groupInfo = substitute.intent.getSerializableExtra("groupInfo") as GroupInfo?
    }
}
