/*
 * Sets ForwardSelectFragment's preSendParams from the "preSend" argument and messages from the
 * "messages" argument. ContactSelectActivity sets these arguments from its intent extras, so the
 * keys match its intent extras.
 */
package com.bravarex.chat.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.chat.core.data.bean.PreSendParams
import com.bravarex.chat.core.data.model.ChatMessage
import router.RouterProvider

class `ForwardSelectFragment$$ARouter$$Autowired`: ISyringe {
    override fun inject(`object`: Any?) {
        this.serializationService = RouterProvider.getInstance().navigation(SerializationService::class.java)
        // The smart cast throws if the object is not a ForwardSelectFragment; later lines use it
        // as one.
        `object` as ForwardSelectFragment
        // Throws if the fragment has no arguments bundle. A missing key only leaves the field
        // null.
        `object`.preSendParams = `object`.arguments!!.getSerializable("preSend") as PreSendParams?
        @Suppress("UNCHECKED_CAST")
        `object`.messages = `object`.arguments!!.getSerializable("messages") as ArrayList<ChatMessage>?
    }

    private var serializationService: SerializationService? = null
}
