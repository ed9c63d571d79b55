/*
 * Plays a text share from another app into SystemShareActivity and checks that it starts the
 * contact picker with a PreSendParams that holds the shared text. A logged-in state is set up
 * first in two places: keys in ServerConfig, and a TestSession bound as the LoginController in
 * Koin. The picker's intent is read while the controller is still open inside use.
 */
package com.bravarex.chat.ui

import android.content.Intent
import app.session.data.ServerConfig
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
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
        // the picker is for a logged-in user only (LoginInterceptor)
        ServerConfig.getInstance().setKeys("02ab", "cd", "1AliceAddress")
        val session = TestSession(UserInfo("1AliceAddress", "alice", "", "02ab", null, null, emptyList(), emptyMap()))
        // override = true lets this single replace a LoginController already declared in the
        // running Koin context instead of failing on the duplicate definition.
        loadKoinModules(module(override = true) { single<LoginController> { session } })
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
