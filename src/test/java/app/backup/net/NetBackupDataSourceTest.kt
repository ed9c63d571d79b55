/*
 * Starts a new ChatServer for each test and maps the CENTRALIZED domain to its url. A BackupApi
 * built from a plain CoreInjector client then reaches it through NetBackupDataSource.
 */
package app.backup.net

import com.bravarex.chat.core.di.CoreInjector
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ChatServer

/**
 * The backup service through NetBackupDataSource and the Retrofit BackupApi (its map bodies),
 * against the chat server's backup stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class NetBackupDataSourceTest {

    private lateinit var server: ChatServer

    @Before
    fun start() {
        server = ChatServer(false)
        server.start(0)
        // The mapping is set in start, before the client and the API exist, so the email query in
        // the test goes to this server.
        RetrofitUrlManager.getInstance().putDomain("CENTRALIZED", server.url())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anEmailNobodyBoundIsReportedAsNotBacked() = runBlocking {
        val client = CoreInjector.createClient(CoreInjector(), RetrofitUrlManager.getInstance(), null, null)
        val retrofit = CoreInjector.createRetrofit(CoreInjector(), client, Gson(), "https://0.0.0.0")
        val source = NetBackupDataSource(retrofit.create(app.api.BackupApi::class.java))

        // An unknown email is not an error: the result succeeds, and its map holds exists as
        // false.
        val result = source.emailQuery("nobody@example.com")
        assertTrue(result.isSucceed())
        assertEquals(false, result.data()!!["exists"])
    }
}
