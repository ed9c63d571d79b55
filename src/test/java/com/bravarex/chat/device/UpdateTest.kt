package com.bravarex.chat.device

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.seltavex.architecture.di.rootScope
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import checker.UpdateChecker
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.account.AboutUsActivity
import com.bravarex.chat.router.main.MainService
import com.bravarex.update.UpdateDialogFragment
import com.bravarex.update.service.DownloadService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterTestSupport
import stubserver.ChatServer
import stubserver.MiniHttp

/**
 * "Check for updates" (the account page's row, or the about screen's version row): the chat
 * server knows a newer version, the update dialog offers it, its update button has the download
 * service fetch the package, and the system installer is opened on it.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    private val server = ChatServer(false)
    private val pkg = ByteArray(40000) { (it % 251).toByte() }
    private val host = MiniHttp("release", { MiniHttp.Response(200, "application/vnd.android.package-archive", pkg) }, null, null)

    @After
    fun stop() {
        server.stop()
        host.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    /** The chat server offers version 99 (9.9), its package on [host]; the app. */
    private fun offerVersion99(): android.app.Application {
        val app = RuntimeEnvironment.getApplication()
        server.start(0)
        rootScope.get<RetrofitUrlManager>().putDomain("CENTRALIZED", server.url()) // the app's settings were read at its start
        server.setLatestVersion(99, "9.9", "Faster sync\nFewer crashes", "http://127.0.0.1:${host.start(0)}/chat-99.apk", pkg.size.toLong())
        RouterTestSupport.pointAt(app)
        return app
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        val app = offerVersion99()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        var result: Pair<Boolean, String>? = null
        (ARouter.getInstance().build("/main/service").navigation() as MainService).checkUpdate(activity) { found, msg -> result = found to msg }
        waitFor("the version check") { result != null }
        assertEquals(true to "", result)
        val dialog = activity.supportFragmentManager.findFragmentByTag("update") as UpdateDialogFragment
        // the dialog shows the release the server offers, and its buttons say what they do
        val shown = dialog.updateDialog as Dialog
        fun text(id: Int) = shown.findViewById<TextView>(id).text.toString()
        assertEquals(app.getString(R.string.chat_update_tips_version, "9.9"), text(R.id.tv_apk_version))
        assertEquals("39.06KB", text(R.id.tv_apk_size))
        assertEquals("1.Faster sync\n2.Fewer crashes", text(R.id.update_desc))
        assertTrue(text(R.id.update_btn_update).isNotEmpty() && text(R.id.update_btn_cancel).isNotEmpty())

        // the dialog binds to the download service it starts
        val download = Robolectric.buildService(DownloadService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), download.get().onBind(null))
        dialog.updateDialog.updateButton!!.performClick()
        // the app's signed HTTP calls made its core service, which started the message service first
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == DownloadService::class.java.name }
        download.withIntent(started).startCommand(0, 1)

        waitFor("the installer") { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertArrayEquals(pkg, UpdateChecker.apkFile(app, dialog.updateInfo).readBytes())
        // only "Install" is left: the progress went with its panel
        assertEquals(app.getString(R.string.chat_update_action_install), text(R.id.tv_install))
        assertFalse(shown.findViewById<View>(R.id.tv_update_percent).isShown || shown.findViewById<View>(R.id.tv_update_tip).isShown)
    }

    @Test
    fun theAboutScreensVersionRowLooksForANewerVersion() {
        offerVersion99()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.findViewById<View>(R.id.ll_version_update).performClick()
        waitFor("the update dialog") { about.supportFragmentManager.findFragmentByTag("update") is UpdateDialogFragment }
    }
}
