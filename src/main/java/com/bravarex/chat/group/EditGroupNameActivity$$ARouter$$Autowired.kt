/*
 * Copies groupName, groupId, nickname and type from the launching intent into
 * EditGroupNameActivity when ARouter.inject runs, which that activity does first in initView.
 * Extras that are missing keep the defaults, so a launch without type edits the group name.
 */
package com.bravarex.chat.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditGroupNameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditGroupNameActivity
        // A missing extra keeps the field's current value.
        substitute.groupName = substitute.intent.getStringExtra("groupName") ?: substitute.groupName
        substitute.groupId = substitute.intent.getLongExtra("groupId", substitute.groupId)
        substitute.nickname = substitute.intent.getStringExtra("nickname") ?: substitute.nickname
        // Runs before initView reads type to pick the title, the tip and which value to prefill.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
