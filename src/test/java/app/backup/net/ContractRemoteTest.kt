/*
 * Runs one round trip through the chat contract under Robolectric, against a new ChatServer that
 * start creates and stop shuts down for each test. The test makes its own account, Retrofit
 * client, ContractRemote and chain service. Data goes out as unsigned transactions from
 * ContractRemote, passes through signAndSend to be signed and submitted, and comes back through
 * the contract queries. All four submissions therefore have to happen before the reads.
 */
package app.backup.net

import app.api.ContractApi
import app.contract.ContractRequest
import app.contract.apiCall2
import app.transaction.TransactionSource
import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.di.CoreInjector
import com.google.gson.Gson
import com.seltavex.architecture.ext.bytes2Hex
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
import walletapi.SignData
import walletapi.Walletapi

/**
 * The chat contract through ContractRemote: the unsigned update transactions it asks for, signed
 * with the wallet library and sent to the contract node, change the friend list, block list and
 * chat server list that its queries then read back.
 */
@RunWith(RobolectricTestRunner::class)
class ContractRemoteTest {

    private lateinit var server: ChatServer

    @Before
    fun start() {
        server = ChatServer(false)
        server.start(0)
        // The CONTRACT domain points at the chat server, as /disc/nodes does by default.
        RetrofitUrlManager.getInstance().putDomain("CONTRACT", server.url())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun signedUpdatesChangeWhatTheContractQueriesAnswer() = runBlocking {
        // Key index 0 of a wallet built from a new random mnemonic is both the signer (priv, in
        // hex) and the queried address (me), so every run uses an account of its own.
        val wallet = Walletapi.newWalletFromMnemonic_v2(Walletapi.TypeBtyString, Walletapi.newMnemonicString(1, 128))
        val priv = wallet.newKeyPriv(0).bytes2Hex()
        val me = Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, wallet.newKeyPub(0))
        val client = CoreInjector.createClient(CoreInjector(), RetrofitUrlManager.getInstance(), null, null)
        val retrofit = CoreInjector.createRetrofit(CoreInjector(), client, Gson(), "https://0.0.0.0")
        val remote = ContractRemote(retrofit.create(ContractApi::class.java))
        val chain = retrofit.create(TransactionSource.ChainService::class.java)

        // Signs the unsigned transaction bytes with priv for the same coin type and submits the
        // result as the data of a Chain33.SendTransaction request on the chain service. apiCall2
        // wraps the call in a Result, and the test never uses the data it returns.
        suspend fun signAndSend(unsigned: String): String {
            val data = SignData()
            data.setCointype(Walletapi.TypeBtyString)
            data.setData(unsigned.toByteArray())
            data.setPrivKey(priv)
            val signed = Walletapi.signRawTransaction(data)
            return apiCall2 { chain.sendTransaction(ContractRequest.create("Chain33.SendTransaction", mapOf("data" to signed))) }.data()
        }

        // The assertions below expect only 1Bob to be left as a friend, in group work: the first
        // update lists 1Bob and 1Carol with type 1, and the second takes 1Carol out with type 2.
        signAndSend(remote.signGroupMembers(listOf("1Bob", "1Carol"), 1, listOf("work")).data())
        signAndSend(remote.signGroupMembers(listOf("1Carol"), 2, emptyList()).data())
        signAndSend(remote.signGroupTx(listOf("1Mallory"), 1).data())
        // createGroupKey's data is nullable, so !! makes a missing transaction fail the test here
        // rather than inside signAndSend.
        signAndSend(remote.createGroupKey(listOf(ServerGroupInfo("", 1, "home", "http://127.0.0.1:1"))).data()!!)

        // Each query is signed with priv for me. Friends are read through queryUserAddressWrapper
        // and the block list through queryUserAddress; both answers carry their addresses in
        // friends.
        val friends = remote.queryUserAddressWrapper(ChatQuery.friendsQuery(me, "", priv)).data().friends!!
        assertEquals(listOf("1Bob"), friends.map { it.friendAddress })
        assertEquals(listOf("work"), friends.single().groups)
        val blocked = remote.queryUserAddress(ChatQuery.blockQuery(me, "", priv)).data().friends!!
        assertEquals(listOf("1Mallory"), blocked.map { it.friendAddress })
        val servers = remote.queryServerGroup(ChatQuery.serverGroupQuery(me, "", priv)).data()!!.groups!!
        assertEquals(listOf("home" to "http://127.0.0.1:1"), servers.map { it.name to it.value })

        // The nickname is set directly on the server rather than by a transaction, so the profile
        // read checks two things: that field and the chat server that createGroupKey registered.
        server.setProfileField(me, "nickname", "me too")
        val profile = remote.queryUserResult(ChatQuery.userQuery(me, me, "", priv)).data()
        assertEquals("http://127.0.0.1:1", profile.chatServers.single().address)
        assertTrue(profile.fields.any { it.name == "nickname" && it.value == "me too" })
    }
}
