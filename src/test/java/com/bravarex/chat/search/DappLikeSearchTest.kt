/*
 * Checks liking a DApp in the browser and searching DApps from the explore tab. Explore data is
 * served by a stub chat server through ChatConstants.phpUrl, with Koin restarted on the core and
 * business modules. Screens open one another through the router, so each test awaits the started
 * intent with RouterTestSupport.awaitStarted and builds the next activity from that intent. The
 * like test goes from the browser's menu to the like list, reopens the liked page and deletes the
 * like. The search test matches a typed query, then opens a matching row or a typed address.
 */
package com.bravarex.chat.search

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.storage.ChatConstants
import app.ui.PreferenceStore
import com.bravarex.chat.R
import com.bravarex.chat.biz.di.BusinessInjector
import com.bravarex.chat.core.di.CoreInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouterTestSupport
import stubserver.ChatServer

@RunWith(RobolectricTestRunner::class)
class DappLikeSearchTest {

    private lateinit var server: ChatServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = ChatServer(false)
        server.start(0)
        ChatConstants.phpUrl = server.url()
        stopKoin()
        startKoin {
            androidContext(app)
            modules(CoreInjector().inject(), BusinessInjector().inject())
        }
        RouterTestSupport.pointAt(app)
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    /** The explore tab (/main/find) in a host screen. */
    private fun exploreTab(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SearchDappFragment()).commitNow()
        return host
    }

    /**
     * Reads the next started intent and checks that it targets DappActivity with the given name
     * and url extras. A null name means the intent carries no name extra.
     */
    private fun assertOpensDapp(name: String?, url: String): Intent {
        val dapp = RouterTestSupport.awaitStarted(app)!!
        assertEquals(DappActivity::class.java.name, dapp.component?.className)
        assertEquals(name to url, dapp.getStringExtra("name") to dapp.getStringExtra("url"))
        return dapp
    }

    @Test
    fun aDappLikedInTheBrowserShowsInTheLikeListAndOpensFromThere() {
        // what the explore tab's app dialog passes to /main/app_dapp
        val intent = Intent(app, DappActivity::class.java)
            .putExtra("name", "Swap").putExtra("url", "http://127.0.0.1:1/swap").putExtra("icon", "")
        val dapp = Robolectric.buildActivity(DappActivity::class.java, intent).setup().get()
        dapp.findViewById<View>(R.id.iv_menu).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_like).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The url shown in the confirm dialog is kept, because the list row and the reopened page
        // are both checked against it.
        val likedUrl = confirm.findViewById<TextView>(R.id.tv_like_url).text.toString()
        confirm.findViewById<EditText>(R.id.et_like_title).setText("My swap")
        confirm.findViewById<View>(R.id.tv_confirm).performClick()

        exploreTab().findViewById<View>(R.id.iv_likes).performClick()
        val opened = RouterTestSupport.awaitStarted(app)!!
        assertEquals(LikeListActivity::class.java.name, opened.component?.className)
        val likes = Robolectric.buildActivity(LikeListActivity::class.java, opened).setup().get()
        val list = likes.findViewById<RecyclerView>(R.id.rcv_explore_dapp)
        // childCount counts the rows laid out, so 1 means the single like is on screen.
        waitFor("the liked row") { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("My swap" to likedUrl, row.findViewById<TextView>(R.id.tv_title).text.toString() to row.findViewById<TextView>(R.id.tv_url).text.toString())
        row.findViewById<View>(R.id.ll_content).performClick()
        // the liked page reopens at the address it was liked at
        val again = Robolectric.buildActivity(DappActivity::class.java, assertOpensDapp("My swap", likedUrl)).setup().get()
        // The page loads after setup, so the test waits for the web view's last loaded url.
        waitFor("the page") { shadowOf(again.binding.webView).lastLoadedUrl == likedUrl }

        // the row's delete, confirmed, takes the like off the stored list
        row.findViewById<View>(R.id.tv_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the deletion that the confirm button posted before the stored preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Likes are kept as a JSON array under like_url_key, and deleting the only one leaves it
        // empty.
        assertEquals("[]", PreferenceStore.readPreference(app, "like_url_key"))
    }

    @Test
    fun theSearchListsTheMatchingDappsAndOpensARowOrATypedAddress() {
        server.addCategory(3, "Games", 1)
        server.addExplore(3, "Dice", "http://127.0.0.1:1/dice", "")
        server.addExplore(3, "Cards", "http://127.0.0.1:1/cards", "")

        exploreTab().findViewById<View>(R.id.tv_search).performClick()
        val opened = RouterTestSupport.awaitStarted(app)!!
        assertEquals(SearchDappActivity::class.java.name, opened.component?.className)
        val search = Robolectric.buildActivity(SearchDappActivity::class.java, opened).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rv_list)
        val field = search.findViewById<EditText>(R.id.et_search)
        // The upper-case DIC matching Dice shows that the match ignores case, while Cards is left
        // out.
        field.setText("DIC")
        waitFor("the matching DApp") { list.childCount == 1 }
        assertEquals("Dice", list.getChildAt(0).findViewById<TextView>(R.id.tv_explore_vertical_title).text.toString())
        list.getChildAt(0).performClick()
        // Clicking the matched row opens DappActivity with that app's own name and url.
        assertOpensDapp("Dice", "http://127.0.0.1:1/dice")

        field.setText("https://127.0.0.1:1/page")
        // the keyboard's action key, the one the field asks for
        field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
        // Text that matches no app opens DappActivity with no name and the typed address as its
        // url.
        assertOpensDapp(null, "https://127.0.0.1:1/page")
    }
}
