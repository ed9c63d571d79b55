package com.bravarex.chat.ui

import android.net.Uri
import app.module.Constants
import com.bravarex.chat.contact.ContactInfoActivity
import com.bravarex.chat.group.JoinGroupInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterTestSupport

@RunWith(RobolectricTestRunner::class)
class QRScanActivityTest {

    /** A scanned code as the scan screen takes it (opened with no extras, as the contact page does). */
    private fun scan(text: String) = RuntimeEnvironment.getApplication().let { app ->
        RouterTestSupport.pointAt(app)
        Robolectric.buildActivity(QRScanActivity::class.java).setup().use { it.get().onResultCallback(text) }
        RouterTestSupport.awaitStarted(app)!!
    }

    @Test
    fun aUserCodeOpensTheContactAndAGroupCardTheJoinScreen() {
        val user = scan("${Constants.QR_PREFIX}1AliceAddress")
        assertEquals(ContactInfoActivity::class.java.name, user.component?.className)
        assertEquals("1AliceAddress", user.getStringExtra("address"))

        // the content GroupQRCodeActivity draws for group 42 of https://chat.example
        val group = scan("${Constants.qrPrefix}&server=${Uri.encode("https://chat.example")}&groupId=42&inviterId=1Bob")
        assertEquals(JoinGroupInfoActivity::class.java.name, group.component?.className)
        assertEquals("https://chat.example", group.getStringExtra("server"))
        assertEquals(42L, group.getLongExtra("groupId", 0))
        assertEquals("1Bob", group.getStringExtra("inviterId"))
    }
}
