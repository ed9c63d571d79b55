/*
 * Fills the ForwardListActivity's message and groupId from the extras of the intent that started
 * it, when the router injects the activity.
 */
package com.bravarex.chat.conversation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.chat.core.data.model.ChatMessage
import router.RouterProvider

class `ForwardListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        // Any target but a ForwardListActivity fails this cast; a missing groupId extra keeps the
        // field's current value.
        val substitute = target as ForwardListActivity
        // A missing extra gives null, while an extra of another type throws ClassCastException.
        substitute.message = substitute.intent.getSerializableExtra("message") as ChatMessage?
        substitute.groupId = substitute.intent.getLongExtra("groupId", substitute.groupId)
    }
}
