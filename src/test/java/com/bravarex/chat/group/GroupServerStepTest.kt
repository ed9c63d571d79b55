/*
 * Checks the first-server path for a new account: from the create-group screen opened with no
 * extras, the user manages chat servers, adds one pointing at the stub, and the server list, and
 * then the Groups page's server strip, each show it by name. The init block wraps the current
 * login in a LiveSession and registers it in Koin before the test body runs. The screens are then
 * chained by hand, each built from the intent the previous one started, and the management result
 * is delivered to the create screen by hand.
 */
package com.bravarex.chat.group

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import chat.session.LoginController
import chat.session.LiveSession
import com.bravarex.chat.R
import com.bravarex.chat.contact.EditServerGroupActivity
import com.bravarex.chat.contact.ServerManagementActivity
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.widget.CustomTitleBar
import com.seltavex.architecture.di.rootScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterTestSupport

/** A new account, with no chat server yet, adds one from the create-group server step; the Groups page's server strip shows it. */
@RunWith(RobolectricTestRunner::class)
class GroupServerStepTest {

    private val chat = StubbedChat()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs in the constructor after chat is built, because property initializers and init blocks
     * run in the order they are declared.
     */
    init {
        // current.value!! needs a logged-in user, which StubbedChat provides; the LiveSession
        // wraps it.
        val session = LiveSession(rootScope.get<LoginController>().current.value!!)
        // override = true lets this definition replace the LoginController already in Koin.
        loadKoinModules(module(override = true) { single<LoginController> { session } })
        RouterTestSupport.pointAt(app)
    }

    @After
    fun stop() = chat.stop()

    @Test
    fun aChatServerAddedFromTheCreateGroupStepIsListedThereAndOnTheGroupsPage() {
        val create = Robolectric.buildActivity(CreateInviteGroupActivity::class.java).setup().get()
        val servers = create.findViewById<RecyclerView>(R.id.rv_server_group)
        // An attached adapter, even with no rows, shows that the server step has loaded.
        chat.waitFor("the empty server list") { servers.adapter != null }
        assertEquals(app.getString(R.string.chat_login_tips_choose_chat_server), create.findViewById<CustomTitleBar>(R.id.ctb_title).title.toString())
        val manageAction = create.findViewById<View>(R.id.ctb_right_text)
        assertEquals(View.VISIBLE, manageAction.visibility)
        manageAction.performClick()
        // The management screen is started for a result, so its intent is read from the
        // started-for-result queue rather than from the router.
        val manageIntent = shadowOf(create).nextStartedActivityForResult.intent
        val manage = Robolectric.buildActivity(ServerManagementActivity::class.java, manageIntent).setup().get()
        manage.findViewById<View>(R.id.ctb_right_text).performClick()
        // The add-server form is opened through the router, so it is built from the intent
        // awaitStarted returns.
        val edit = Robolectric.buildActivity(EditServerGroupActivity::class.java, RouterTestSupport.awaitStarted(app)!!).setup().get()
        edit.findViewById<EditText>(R.id.et_name).setText("home")
        edit.findViewById<EditText>(R.id.et_address).setText(chat.server.url())
        edit.findViewById<View>(R.id.tv_submit).performClick()
        chat.waitFor("the server to be added") { edit.isFinishing }
        manage.finish()
        // Finishing the management screen does not hand its result to the create screen here, so
        // receiveResult delivers RESULT_OK, after which the create screen reloads its servers.
        shadowOf(create).receiveResult(manageIntent, Activity.RESULT_OK, null)
        chat.waitFor("the server row") { chat.rows<ServerGroupInfo>(servers).map { it.name } == listOf("home") }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, GroupFragment()).commitNow()
        val strip = host.findViewById<RecyclerView>(R.id.rv_server)
        // The strip is a separate screen that reads the servers itself, so it must show home on
        // its own.
        chat.waitFor("the server strip") { strip.adapter != null && chat.rows<ServerGroupInfo>(strip).map { it.name } == listOf("home") }
    }
}
