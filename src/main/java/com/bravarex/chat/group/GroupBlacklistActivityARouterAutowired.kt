/*
 * Copies the "groupInfo" serializable intent extra into GroupBlacklistActivity.groupInfo when
 * ARouter runs injection for that activity.
 */
package com.bravarex.chat.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.core.data.po.GroupInfo

class `GroupBlacklistActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is not a GroupBlacklistActivity.
        val substitute = target as GroupBlacklistActivity
        // A missing extra leaves groupInfo null.
        substitute.groupInfo = substitute.intent.getSerializableExtra("groupInfo") as GroupInfo?
    }
}
