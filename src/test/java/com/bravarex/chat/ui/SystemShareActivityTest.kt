package com.bravarex.chat.ui

import android.content.Intent
import com.bravarex.chat.core.data.bean.PreSendParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterTestSupport

@RunWith(RobolectricTestRunner::class)
class SystemShareActivityTest {

    @Test
    fun aTextSharedFromAnotherAppGoesToTheChatPickerAsOneTextMessage() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        // what another app sends through the system share sheet
        val share = Intent(app, SystemShareActivity::class.java).setAction(Intent.ACTION_SEND)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
        Robolectric.buildActivity(SystemShareActivity::class.java, share).setup().use {
            val picker = RouterTestSupport.awaitStarted(app)!!
            assertEquals(ContactSelectActivity::class.java.name, picker.component?.className)
            @Suppress("DEPRECATION")
            val preSend = picker.getSerializableExtra("preSend") as PreSendParams
            assertEquals(1, preSend.msgType)
            assertEquals("look at this", preSend.msg.content)
        }
    }
}
