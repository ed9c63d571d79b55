/*
 * Copies groupId, canEdit and avatar from the launching intent into EditGroupAvatarActivity when
 * ARouter.inject runs. GroupInfoActivity sends all three: canEdit is true only when the viewer's
 * role is above 0. avatar may be sent as null, in which case the field keeps its current value.
 */
package com.bravarex.chat.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditGroupAvatarActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditGroupAvatarActivity
        // A missing extra keeps the field's current value.
        substitute.groupId = substitute.intent.getLongExtra("groupId", substitute.groupId)
        substitute.canEdit = substitute.intent.getBooleanExtra("canEdit", substitute.canEdit)
        substitute.avatar = substitute.intent.getStringExtra("avatar") ?: substitute.avatar
    }
}
