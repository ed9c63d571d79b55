/*
 * Runs ContractRepository.getFriendUser in a Robolectric app with a real database from
 * DatabaseHolder, and with proxy fakes for the contract, the session and the transaction API. Bob
 * is first stored as FOLLOWING with the remark "Bobby". The fake contract answers only
 * queryUserResult, with fields for nickname, public key and an ETH chain address. The test checks
 * that the returned user and the stored row both carry the merged flag and the kept remark, and
 * take their profile values from those fields. stop closes the opened database and clears
 * DatabaseHolder.opened before stopping Koin.
 */
package com.bravarex.chat.core.session

import app.contract2.ContractRepository
import app.storage.DatabaseHolder
import app.transaction.ServerGroupApi
import app.transaction.TransactionSource
import chat.session.LoginController
import app.session.data.ServerConfig
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.core.data.bean.UserResult
import com.bravarex.chat.core.data.po.FriendUserPO
import com.google.gson.Gson
import com.seltavex.architecture.Arch
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import walletapi.Config
import walletapi.Walletapi
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ContractRepositoryTest {

    @Before
    fun start() {
        // Koin's startKoin throws if a Koin is already running, so any context left by an earlier
        // test is stopped first.
        stopKoin()
        // Only Gson is registered; the repository's collaborators are passed in directly instead
        // of being injected.
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(module { single { Gson() } }) }
        Arch.init(RuntimeEnvironment.getApplication(), false)
    }

    @After
    fun stop() {
        DatabaseHolder.opened?.close()
        DatabaseHolder.opened = null
        stopKoin()
    }

    /**
     * Every call on the proxy is answered by answer(methodName), and the arguments are ignored.
     * Any name the lambda rejects with error(...) fails the test. Because of this, each fake also
     * states which calls the repository may make.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun addingAFollowedUserBuildsTheContractProfileAndMergesTheFriendFlag() = runBlocking {
        val db = DatabaseHolder.getDatabase()
        db.friendUserDao().insertFriendUsers(
            listOf(FriendUserPO("bob", "old", "", "", FriendUserPO.FOLLOWING, emptyList(), emptyList(), emptyMap(), "Bobby"))
        )
        // The chat contract knows bob's profile; nothing else is asked of it.
        val contract = fake<ServerGroupApi> { name ->
            if (name == "queryUserResult") Result.Success(
                UserResult(
                    listOf(Server("1", "default", "ws://127.0.0.1:1")), emptyList(),
                    listOf(Field("nickname", "bob b.", 1), Field("pubKey", "02ab", 1), Field("chain.ETH", "0xabc", 1)),
                )
            ) else error("unexpected $name")
        }
        val session = fake<LoginController> { name ->
            if (name == "getServerInfo") ServerConfig.getInstance() else error("unexpected $name")
        }
        // The API fake throws on any call, so the lookup must finish without a transaction. Its
        // type is inferred from ApiClientAdapter's parameter.
        val chain = TransactionSource(TransactionSource.ApiClientAdapter(fake { error("no transaction expected") }), Walletapi.newChainClient(Config()))

        // FRIEND is the flag being added; data() unwraps the Result into the user.
        val user = ContractRepository(contract, chain, session).getFriendUser("bob", FriendUserPO.FRIEND).data()

        // The stored FOLLOWING is ORed with the added FRIEND, not replaced by it.
        assertEquals(FriendUserPO.FOLLOWING or FriendUserPO.FRIEND, user.flag)
        assertEquals("Bobby", user.remark)
        assertEquals("bob b.", user.nickname)
        assertEquals("02ab", user.publicKey)
        // The "chain.ETH" field becomes the map entry "ETH" -> "0xabc", with the prefix dropped.
        assertEquals(mapOf("ETH" to "0xabc"), user.chainAddress)
        // Reads the row back, which shows the merged flag was written to the database and not only
        // returned.
        assertEquals(FriendUserPO.FOLLOWING or FriendUserPO.FRIEND, db.friendUserDao().getFriendUser("bob")!!.flag)
    }
}
