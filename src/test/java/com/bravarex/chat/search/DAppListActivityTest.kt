/*
 * Checks the explore screens against a stub chat server that serves categories, apps and banners.
 * Each test starts the server on a free port, points ChatConstants.phpUrl at it and restarts Koin
 * with the core and business modules, so the screens' requests reach the stub. DAppListActivity is
 * checked to list only the apps of the category named by its appId extra. SearchDappFragment is
 * checked to build one list of banners, dividers, category titles and apps. Rows are read by
 * binding view holders from the adapter directly.
 */
package com.bravarex.chat.search

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.storage.ChatConstants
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
import router.RouterTestSupport
import stubserver.ChatServer

@RunWith(RobolectricTestRunner::class)
class DAppListActivityTest {

    private lateinit var server: ChatServer

    @Before
    fun start() {
        server = ChatServer(false)
        // Port 0 lets the stub take any free port, which url() then reports.
        server.start(0)
        // The explore endpoints go to the PHP domain.
        ChatConstants.phpUrl = server.url()
        stopKoin() // the test's own modules replace the app's Koin
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(CoreInjector().inject(), BusinessInjector().inject())
        }
    }

    @After
    fun stop() {
        // Koin allows one started context at a time, so stopping it here lets the next start()
        // call startKoin again.
        stopKoin()
        server.stop()
    }

    /**
     * Only the condition is passed; the wait's other parameter keeps its default.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = RouterTestSupport.waitFor(what, condition = condition)

    @Test
    fun listsTheAppsOfTheCategoryGivenByAppId() {
        server.addCategory(3, "Games", 1)
        server.addExplore(3, "Dice", "http://127.0.0.1:1/dice", "")
        server.addExplore(3, "Cards", "http://127.0.0.1:1/cards", "")
        server.addCategory(4, "Tools", 1)
        // Category 4 and its app are added so that a count of 2 shows apps of other categories are
        // left out.
        server.addExplore(4, "Swap", "http://127.0.0.1:1/swap", "")

        val intent = Intent(RuntimeEnvironment.getApplication(), DAppListActivity::class.java).putExtra("appId", 3)
        Robolectric.buildActivity(DAppListActivity::class.java, intent).setup().use { controller ->
            val list = controller.get().findViewById<RecyclerView>(R.id.rcv_explore_dapp)
            waitFor("the category's apps") { list.adapter?.itemCount == 2 }
            // Each row as the list binds it.
            val adapter = list.adapter!!
            val names = (0 until adapter.itemCount).map {
                // Building and binding a holder for each position reads every row, whatever the
                // list has laid out.
                val holder = adapter.createViewHolder(list, adapter.getItemViewType(it))
                adapter.bindViewHolder(holder, it)
                holder.itemView.findViewById<TextView>(R.id.tv_explore_vertical_title).text.toString()
            }
            assertEquals(listOf("Dice", "Cards"), names)
        }
    }

    @Test
    fun theExploreTabShowsTheBannersAndEachCategoryWithItsApps() {
        server.addBanner("Launch", "http://127.0.0.1:1/b.png", "http://127.0.0.1:1/launch")
        server.addCategory(3, "Games", 1)
        server.addExplore(3, "Dice", "http://127.0.0.1:1/dice", "")

        // the main screen's explore tab (/main/find)
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val host = controller.get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, SearchDappFragment()).commitNow()
            val list = host.findViewById<RecyclerView>(R.id.rv_list)
            // banner, divider, then the category's title, its apps and a divider
            waitFor("the explore list") { list.adapter?.itemCount == 5 }
            val adapter = list.adapter!!
            // Positions 2 and 3 are the category title and its first app. They use different
            // layouts, hence the two view ids.
            val texts = listOf(2, 3).map {
                val holder = adapter.createViewHolder(list, adapter.getItemViewType(it))
                adapter.bindViewHolder(holder, it)
                holder.itemView.findViewById<TextView>(if (it == 2) R.id.tv_explore_item_title else R.id.tv_explore_vertical_title).text.toString()
            }
            assertEquals(listOf("Games", "Dice"), texts)
        }
    }
}
