/*
 * Checks that group changes made by another user reach the local database through the signals the
 * chat server stub pushes on the socket. chat.connect gives a second, connected user; asPeer posts
 * group actions over HTTP in that user's name, and the test then polls the local group and member
 * rows until the pushed signals have been applied. local() reads the group row, and inGroup reads
 * bit 0 of a member's groupUserFlag.
 */
package com.bravarex.chat.group

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.contract2.GroupRepository
import app.storage.DatabaseHolder
import com.bravarex.chat.R
import com.bravarex.chat.contact.StubbedChat
import com.seltavex.architecture.di.rootScope
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterTestSupport
import stubserver.ChatPeer

/** Group changes reach the user's local group through the signals the chat server stub pushes on the socket. */
@RunWith(RobolectricTestRunner::class)
class GroupSignalTest {

    private val chat = StubbedChat()
    private val gid = 100L
    private val carol = "1CarolAddress"
    private val db get() = DatabaseHolder.getDatabase()

    @After
    fun stop() = chat.stop()

    /** [peer] calls the group API [action] with [body] as the app calls it. */
    private fun asPeer(peer: ChatPeer, action: String, body: String) {
        val reply = OkHttpClient().newCall(Request.Builder().url(chat.server.url() + "/group/app/" + action)
            .header("Signature", peer.token).post(body.toRequestBody("application/json".toMediaType())).build()).execute()
        assertEquals(action, true, reply.body!!.string().startsWith("{\"code\":0"))
    }

    private fun local() = runBlocking { db.groupDao.getGroup(gid) }

    /**
     * A member counts as in the group only if their row exists and bit 0 of groupUserFlag is set;
     * a missing row gives false.
     */
    private fun inGroup(address: String) = runBlocking { db.groupUserDao.getGroupUser(gid, address) }?.let { it.groupUserFlag and 1 == 1 } == true

    @Test
    fun aGroupJoinedFromASharedCardIsInTheGroupList() {
        // Another connected user owns the group, so the user joins as an outsider.
        val owner = chat.connect()
        RouterTestSupport.pointAt(RuntimeEnvironment.getApplication())
        chat.server.setGroup(gid, listOf(owner.address, carol))
        val join = Robolectric.buildActivity(JoinGroupInfoActivity::class.java, Intent().putExtra("server", chat.server.url())
            .putExtra("groupId", gid).putExtra("inviterId", owner.address)).setup().get()
        chat.waitFor("the group") { join.findViewById<View>(R.id.btn_join_group).isEnabled }
        join.findViewById<View>(R.id.btn_join_group).performClick()

        // the contact tab's group page of that server lists it
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = GroupListFragment.newInstance(chat.server.url())
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // The group list reads from the server it was made for, and the joined group must show up
        // there by gid.
        chat.waitFor("the joined group") { list.adapter.data.any { it.gid == gid } }
        // 2 seeded members plus the user make 3.
        assertEquals(3, local()!!.memberNum)
        chat.waitFor("its members") { listOf(owner.address, carol, chat.address).all(::inGroup) }
    }

    @Test
    fun changesTheOwnerMakesReachTheUsersGroup() {
        val owner = chat.connect()
        chat.server.setGroup(gid, listOf(owner.address, chat.address, "1BobAddress"))
        // Reads the group and members into the local database first, so the signals below update
        // rows that already exist.
        runBlocking {
            rootScope.get<GroupRepository>().getGroupInfo(chat.server.url(), gid, 1)
            rootScope.get<GroupRepository>().getGroupUserList(null, gid)
        }
        asPeer(owner, "name", """{"gid":$gid,"name":"Friday lunch","publicName":"Friday lunch"}""")
        asPeer(owner, "muteType", """{"gid":$gid,"muteType":1}""")
        // Actions run in order, so Carol joins before Bob leaves and the member count passes
        // through 4 on its way back to 3.
        asPeer(owner, "invite-group-members", """{"gid":$gid,"newMemberIds":["$carol"]}""")
        asPeer(owner, "remove-members", """{"gid":$gid,"memberIds":["1BobAddress"]}""")
        chat.waitFor("the new member") { inGroup(carol) && !inGroup("1BobAddress") }
        // the count is lowered just after the removed member's row goes
        chat.waitFor("the name, mute and count") { local()!!.name == "Friday lunch" && local()!!.muteType == 1 && local()!!.memberNum == 3 }

        // Removing the user themselves leaves the local row in place but clears bit 0 of its flag,
        // which takes the group off the list.
        asPeer(owner, "remove-members", """{"gid":$gid,"memberIds":["${chat.address}"]}""")
        chat.waitFor("the group to leave the list") { local()!!.flag and 1 == 0 }
    }
}
