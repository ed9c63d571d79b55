/*
 * Takes one group through its whole life with three new accounts, each calling through its own
 * GroupRemote. The order of calls matters. Bob must be made admin before he mutes anyone. Carol
 * must quit before Bob's lookup expects -10016. Bob must hold ownership before he can blacklist
 * and disband.
 */
package app.backup.net

import com.bravarex.chat.core.di.CoreInjector
import com.google.gson.Gson
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import com.seltavex.architecture.ext.bytes2Hex
import com.seltavex.architecture.ext.sha256Bytes
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ChatServer
import walletapi.Walletapi
import java.util.Base64

/**
 * The group API through GroupRemote, each user signed in by the token the chat server checks,
 * against the chat server on loopback: create, list, roles, mute, owner change, quit, disband.
 */
@RunWith(RobolectricTestRunner::class)
class GroupRemoteTest {

    private lateinit var server: ChatServer

    /**
     * Pairs an account's address with the GroupRemote whose requests are signed as that account.
     */
    private class User(val address: String, val remote: GroupRemote)

    @Before
    fun start() {
        server = ChatServer(false)
        server.start(0)
    }

    @After
    fun stop() = server.stop()

    /** A new account whose calls carry its signed token, as the socket's auth does. */
    private fun user(): User {
        val wallet = Walletapi.newWalletFromMnemonic_v2(Walletapi.TypeBtyString, Walletapi.newMnemonicString(1, 128))
        val priv = wallet.newKeyPriv(0)
        val pub = wallet.newKeyPub(0)
        // Builds the header per request. The content is the current time in milliseconds joined to
        // a fixed suffix by '*'. Its SHA-256 is signed with chatSign, and the header joins the
        // Base64 signature, the content and the hex public key with '#'. Since the time is read on
        // every request, each call carries a new signature.
        val sign = Interceptor { chain ->
            val content = "${System.currentTimeMillis()}*abcdefgh"
            val sig = Base64.getEncoder().encodeToString(Walletapi.chatSign(content.toByteArray().sha256Bytes(), priv))
            chain.proceed(chain.request().newBuilder().header("Signature", "$sig#$content#${pub.bytes2Hex()}").build())
        }
        // The interceptor goes to createClient as its fifth argument, so only this user's client
        // adds the header.
        val client = CoreInjector.createClient(CoreInjector(), RetrofitUrlManager.getInstance(), null, null, sign)
        val retrofit = CoreInjector.createRetrofit(CoreInjector(), client, Gson(), "https://0.0.0.0")
        return User(Walletapi.pubToAddress_v2(Walletapi.TypeBtyString, pub), GroupRemote(retrofit.create(app.api.GroupApi::class.java)))
    }

    @Test
    fun aGroupIsCreatedRunAndDisbandedOnTheChatServer() = runBlocking {
        val url = server.url()
        val alice = user()
        val bob = user()
        val carol = user()

        // memberNum 3 counts Alice as the creator plus the two addresses she listed.
        val created = alice.remote.createGroup(url, "team", listOf(bob.address, carol.address)).data()
        val gid = created.gid
        assertEquals(3, created.memberNum)
        assertEquals(alice.address, created.owner!!.address)
        assertEquals(listOf(gid), bob.remote.getGroupList(url).data().groups.map { it.gid })

        // Role 1 is the value the role check below expects for Bob, between the owner's 2 and the
        // plain member's 0.
        assertTrue(alice.remote.changeGroupUserRole(url, gid, bob.address, 1).isSucceed())
        // A mute of 60000 ms puts Carol's muteTime ahead of the clock when it is read after the
        // call returns.
        val muted = bob.remote.changeMuteTime(url, gid, 60000, listOf(carol.address)).data().members.single()
        assertTrue(muted.muteTime > System.currentTimeMillis())
        // An admin may not mute the owner.
        assertEquals(-10017, (bob.remote.changeMuteTime(url, gid, 60000, listOf(alice.address)).error() as ApiException).code)

        // associateBy keys the members by address, so the role check does not depend on the order
        // in which the server lists them.
        val members = carol.remote.getGroupUserList(url, gid).data().associateBy { it.address }
        assertEquals(listOf(2, 1, 0), listOf(alice, bob, carol).map { members.getValue(it.address).role })
        assertTrue(carol.remote.editNicknameInGroup(url, gid, "cc").isSucceed())
        assertEquals("cc", alice.remote.getGroupUser(url, gid, carol.address).data().nickname)

        // After ownership moves to Bob and Carol quits, Bob's lookup of Carol fails with -10016,
        // and the group reports Bob as owner with two members.
        assertTrue(alice.remote.changeGroupOwner(url, gid, bob.address).isSucceed())
        assertTrue(carol.remote.exitGroup(url, gid).isSucceed())
        assertEquals(-10016, (bob.remote.getGroupUser(url, gid, carol.address).error() as ApiException).code)
        val info = bob.remote.getGroupInfo(url, gid).data()
        assertEquals(bob.address, info.owner!!.address)
        assertEquals(2, info.memberNum)

        // Alice is no longer owner and cannot blacklist. Bob can, and from then on Carol's
        // checkBlacklist is true and her joinGroup with Bob's address fails.
        assertTrue(alice.remote.addBlacklist(url, gid, carol.address).isSucceed().not())
        assertTrue(bob.remote.addBlacklist(url, gid, carol.address).isSucceed())
        assertTrue(carol.remote.checkBlacklist(url, gid).data())
        assertFalse(carol.remote.joinGroup(url, gid, bob.address).isSucceed())

        // After disbanding, even the former owner's info call gives a Result.Error whose
        // ApiException code is -10002.
        assertTrue(bob.remote.disbandGroup(url, gid).isSucceed())
        val gone = alice.remote.getGroupInfo(url, gid)
        assertTrue(gone is Result.Error)
        assertEquals(-10002, (gone.error() as ApiException).code)
    }
}
