/*
 * Fills JoinGroupInfoActivity's server, groupId and inviterId from the intent extras of the same
 * names when ARouter's inject(this) passes that activity in. A target of another type fails the
 * cast with ClassCastException.
 */
package com.bravarex.chat.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JoinGroupInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as JoinGroupInfoActivity
        // A missing extra keeps the field's current value.
        substitute.server = substitute.intent.getStringExtra("server") ?: substitute.server
        substitute.groupId = substitute.intent.getLongExtra("groupId", substitute.groupId)
        substitute.inviterId = substitute.intent.getStringExtra("inviterId") ?: substitute.inviterId
    }
}
