/*
 * Checks that ServerListRepository saves a fetched server list in AppConfig and sets
 * DomainManager's chat and contract urls from the first entries. The BusinessDataSource is a
 * java.lang.reflect.Proxy that answers only fetchServerList, so any other call the repository made
 * would get an error Result. Before each test, Koin is restarted with a RetrofitUrlManager single
 * and Arch is initialized; Koin is stopped again afterwards.
 */
package app.business

import app.chat.logic.DomainManager
import app.data.BusinessDataSource
import app.storage.AppConfig
import com.bravarex.chat.core.data.bean.ServerNode
import com.seltavex.architecture.Arch
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ServerListRepositoryTest {

    @Before
    fun start() {
        // Stopping first means a Koin left running by an earlier test cannot make startKoin fail.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module { single { RetrofitUrlManager.getInstance() } })
        }
        Arch.init(RuntimeEnvironment.getApplication(), false)
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aFetchedServerListIsSavedAndItsFirstServerAndNodeBecomeTheDomains() = runBlocking {
        // Two chat servers and one node. AppConfig.servers should hold the chat urls joined by
        // commas in list order, and the first entry of each list should become the chat and
        // contract url.
        val list = ServerNode(
            listOf(ServerNode.Node("one", "https://chat-one.test"), ServerNode.Node("two", "https://chat-two.test")),
            listOf(ServerNode.Node("node", "https://node-one.test")),
        )
        val source = Proxy.newProxyInstance(
            BusinessDataSource::class.java.classLoader, arrayOf(BusinessDataSource::class.java)
        ) { _, m, _ -> if (m.name == "fetchServerList") Result.Success(list) else Result.Error("not asked") } as BusinessDataSource

        val result = ServerListRepository(source).fetchServerList()

        assertEquals(list, result.data())
        assertEquals("https://chat-one.test,https://chat-two.test", AppConfig.servers)
        assertEquals("https://node-one.test", AppConfig.nodes)
        assertEquals("https://chat-one.test", DomainManager.chatUrl)
        assertEquals("https://node-one.test", DomainManager.contractUrl)
        // Entries from the API are not the user's own, so they offer no edit button.
        assertFalse(result.data().servers[0].custom)
    }
}
