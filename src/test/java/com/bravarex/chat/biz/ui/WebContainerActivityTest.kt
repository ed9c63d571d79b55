/*
 * Robolectric tests of the web container screen, run against a chat server stub. Before each test
 * the stub is started, ChatConstants.phpUrl is set to its URL and Koin is restarted with the core
 * and business modules. After each test both are stopped again. The first test follows a banner
 * click from the explore fragment through the router, then builds the web screen from the intent
 * that was started. The second builds the screen directly from intent extras and checks the URL it
 * loads and what the back arrow does.
 */
package com.bravarex.chat.biz.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.storage.ChatConstants
import com.bravarex.chat.R
import com.bravarex.chat.biz.di.BusinessInjector
import com.bravarex.chat.biz.webview.BizWebView
import com.bravarex.chat.core.di.CoreInjector
import com.bravarex.chat.search.SearchDappFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import router.RouterTestSupport
import stubserver.ChatServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebContainerActivityTest {

    private lateinit var server: ChatServer

    @Before
    fun start() {
        server = ChatServer(false)
        // The stub is started with 0 as its argument, and its address is always read back from
        // url() rather than written into the test.
        server.start(0)
        ChatConstants.phpUrl = server.url()
        // Koin is stopped first because the application may already have started it, and startKoin
        // cannot start a second context.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(CoreInjector().inject(), BusinessInjector().inject())
        }
    }

    @After
    fun stop() {
        // Koin is stopped before the stub, so nothing resolved from the modules keeps using a
        // server that is already gone.
        stopKoin()
        server.stop()
    }

    /**
     * Checks the condition before each step, so a condition that is already true returns at once.
     * Each step advances the main looper by 20 ms of virtual time and then sleeps 20 ms of real
     * time, so work on other threads can post back. It fails with the given label after 10 s of
     * wall time.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * The page's inner WebView; its Robolectric shadow records lastLoadedUrl, which the assertions
     * read.
     */
    private fun webView(screen: WebContainerActivity): WebView =
        screen.findViewById<BizWebView>(R.id.biz_web).mWebView

    @Test
    fun aBannerOfTheExploreTabOpensItsLinkInTheWebPage() {
        // The banner, category 3 and its explore entry are registered on the stub before the
        // fragment first reads them.
        server.addBanner("Launch", "http://127.0.0.1:1/b.png", "http://127.0.0.1:1/launch")
        server.addCategory(3, "Games", 1)
        server.addExplore(3, "Dice", "http://127.0.0.1:1/dice", "")
        val app = RuntimeEnvironment.getApplication()
        // Lets the route started by the banner click be read back as an intent with awaitStarted.
        RouterTestSupport.pointAt(app)
        // the main screen's explore tab (/main/find)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SearchDappFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.rv_list)
        var pager: ViewPager? = null
        // The banner pager sits in the row at adapter position 0; the wait ends once the pager has
        // created at least one page view.
        waitFor("the banner") {
            pager = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.adv_pager)
            (pager?.childCount ?: 0) > 0
        }
        pager!!.getChildAt(0).performClick()

        // The intent the click routed to; it is then handed to a directly built
        // WebContainerActivity.
        val opened = RouterTestSupport.awaitStarted(app)!!
        Robolectric.buildActivity(WebContainerActivity::class.java, opened).setup().use { controller ->
            val screen = controller.get()
            assertEquals("Launch", screen.findViewById<TextView>(R.id.tv_title).text.toString())
            // The title comes from the banner's name, and the banner's link is loaded unchanged.
            assertEquals("http://127.0.0.1:1/launch", shadowOf(webView(screen)).lastLoadedUrl)
        }
    }

    @Test
    fun paramsAreAddedToTheQueryAndBackClosesThePage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebContainerActivity::class.java)
            .putExtra("title", "Help").putExtra("url", "http://127.0.0.1:1/help?lang=en").putExtra("params", "a=1&b=2")
        Robolectric.buildActivity(WebContainerActivity::class.java, intent).setup().use { controller ->
            val screen = controller.get()
            // The url already has a query, so the params are joined with "&": "?lang=en" plus
            // "a=1&b=2" gives "?lang=en&a=1&b=2".
            assertEquals("http://127.0.0.1:1/help?lang=en&a=1&b=2", shadowOf(webView(screen)).lastLoadedUrl)
            // no page history yet: the back arrow closes the screen
            screen.findViewById<View>(R.id.iv_back).performClick()
            assertTrue(screen.isFinishing)
        }
    }
}
