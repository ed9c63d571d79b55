/*
 * Covers the remaining group jobs against the chat server stub: joining from a shared card,
 * disbanding, lifting a blacklist entry, list layout, the QR card and the avatar. Tests that open
 * a screen through the app's router first call RouterTestSupport.pointAt and then read the started
 * intent with awaitStarted. Most tests seed group 100 through group(), which also reads it into
 * the app as GroupRepository does. The avatar test also runs an OssServer and points
 * ChatConstants.ossUrl at it, so the upload stays on the test machine.
 */
package com.bravarex.chat.group

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.graphics.drawable.BitmapDrawable
import app.helper.QrCodeDecoder
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.contract2.GroupRepository
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import app.transaction.GroupApi
import com.bravarex.chat.R
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.core.data.bean.GroupBlacklistItem
import com.seltavex.architecture.di.rootScope
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouterTestSupport
import stubserver.OssServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Joining, disbanding, the blacklist and the avatar of a group on the chat server stub, from the screens that do them. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {

    private val chat = StubbedChat()
    private val gid = 100L
    private val bob = "1BobAddress"
    /**
     * A getter, so GroupApi is looked up in rootScope on every use rather than once when the test
     * is built.
     */
    private val api get() = rootScope.get<GroupApi>()

    @After
    fun stop() = chat.stop()

    /** The group on the server with [members] (the first owns it), as the app has read it. */
    private fun group(vararg members: String) = runBlocking {
        // The server must hold the group before the repository reads it; the member read inside
        // also runs only for its effect.
        chat.server.setGroup(gid, members.toList())
        rootScope.get<GroupRepository>().getGroupInfo(chat.server.url(), gid, 1).data().also {
            rootScope.get<GroupRepository>().getGroupUserList(null, gid)
        }
    }

    @Test
    fun aSharedGroupCardJoinsTheGroupAndOpensItsChat() {
        val app = RuntimeEnvironment.getApplication()
        // Lets awaitStarted below hand back the intent the router starts.
        RouterTestSupport.pointAt(app)
        // The user is not a member yet, so the card shows the 2 seeded members.
        chat.server.setGroup(gid, listOf(bob, "1CarolAddress"))
        val join = Robolectric.buildActivity(JoinGroupInfoActivity::class.java, Intent().putExtra("server", chat.server.url())
            .putExtra("groupId", gid).putExtra("inviterId", bob)).setup().get()
        // The join button is enabled once the group info has loaded, which is what the text checks
        // below need.
        chat.waitFor("the group") { join.findViewById<View>(R.id.btn_join_group).isEnabled }
        // gid 100 is shown as the string "100" in the mark-id text.
        assertEquals(join.getString(R.string.contacts_group_mark_id, "100"), join.findViewById<TextView>(R.id.tv_mark_id).text.toString())
        assertEquals(join.getString(R.string.contacts_group_member_num, 2), join.findViewById<TextView>(R.id.tv_member_num).text.toString())
        join.findViewById<View>(R.id.btn_join_group).performClick()

        // awaitStarted yields the next intent the router started; !! fails the test if the join
        // opened nothing.
        val chatPage = RouterTestSupport.awaitStarted(app)!!
        assertEquals(ChatActivity::class.java.name, chatPage.component?.className)
        // The chat page gets the group number as its address, in string form.
        assertEquals("100", chatPage.getStringExtra("address"))
        // The user is added next to the two seeded members.
        assertEquals(setOf(bob, "1CarolAddress", chat.address), chat.server.groupRoles(gid)!!.keys)
    }

    @Test
    fun theOwnerDisbandsTheGroupFromItsPage() {
        group(chat.address, bob)
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, Intent().putExtra("groupId", gid)).setup()
        chat.waitFor("the disband button") { info.get().findViewById<View>(R.id.disband_group).visibility == View.VISIBLE }
        info.get().findViewById<View>(R.id.disband_group).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        chat.waitFor("the page to close") { info.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(info.get()).resultCode)
        // The stub still knows the group but returns an empty role map, so the comparison is with
        // emptyMap rather than null.
        assertEquals(emptyMap<String, Int>(), chat.server.groupRoles(gid))
        // The local group row survives a disband; only bit 0 of its flag is cleared.
        assertEquals(0, runBlocking { DatabaseHolder.getDatabase().groupDao.getGroup(gid) }!!.flag and 1)
    }

    @Test
    fun aUserTakenOffTheGroupBlacklistLeavesTheList() {
        val info = group(chat.address, bob)
        // Blacklists Bob on the server before the screen opens, so its first read already shows
        // him.
        runBlocking { api.addBlacklist(chat.server.url(), gid, bob) }
        val screen = Robolectric.buildActivity(GroupBlacklistActivity::class.java, Intent().putExtra("groupInfo", info)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_blacklist)
        chat.waitFor("the blacklist") { chat.rows<GroupBlacklistItem>(list).map { it.memberId } == listOf(bob) }
        // Position 0 is Bob, the only entry.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_remove).performClick()
        chat.waitFor("the list to empty") { chat.rows<GroupBlacklistItem>(list).isEmpty() }
        // Once the last entry goes, the screen shows its empty view.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_empty).visibility)
        assertEquals(emptyList<Any>(), runBlocking { api.getBlacklist(chat.server.url(), gid) }.data().list.orEmpty())
    }

    @Test
    fun threeGroupsAdminsMutedAndBlacklistedMembersShowAsThreeRowsOnOneScreen() {
        // Nine members, 1Member1 to 1Member9, split three ways below.
        val members = (1..9).map { "1Member$it" }
        val info = group(chat.address, *members.toTypedArray())
        val groups = rootScope.get<GroupRepository>()
        runBlocking {
            // Members 1 to 3 get role 1, members 4 to 6 are muted for 3_600_000 ms, which is one
            // hour, and members 7 to 9 are blacklisted.
            members.take(3).forEach { groups.changeGroupUserRole(null, gid, it, 1) }
            groups.changeMuteTime(null, gid, 3_600_000, members.subList(3, 6))
            members.takeLast(3).forEach { groups.addBlacklist(null, gid, it) }
        }
        // Two more groups on the same server give the user three groups for the group list.
        chat.server.setGroup(gid + 1, listOf(chat.address, bob))
        chat.server.setGroup(gid + 2, listOf(chat.address, bob))
        // each list laid out on one screen shows its three rows
        val shown = { list: RecyclerView -> chat.rows<Any>(list); list.childCount }

        val admins = Robolectric.buildActivity(AdminListActivity::class.java, Intent().putExtra("groupInfo", info)).setup().get()
            .findViewById<RecyclerView>(R.id.rv_admin)
        chat.waitFor("three admins") { chat.rows<Any>(admins).size == 3 }
        assertEquals(3, shown(admins))
        val muted = Robolectric.buildActivity(MuteListActivity::class.java, Intent().putExtra("groupId", gid)).setup().get()
            .findViewById<RecyclerView>(R.id.rv_mute)
        chat.waitFor("three muted") { chat.rows<Any>(muted).size == 3 }
        assertEquals(3, shown(muted))
        val blacklist = Robolectric.buildActivity(GroupBlacklistActivity::class.java, Intent().putExtra("groupInfo", info)).setup().get()
            .findViewById<RecyclerView>(R.id.rv_blacklist)
        chat.waitFor("three blacklisted") { chat.rows<Any>(blacklist).size == 3 }
        assertEquals(3, shown(blacklist))
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val page = GroupListFragment.newInstance(chat.server.url())
        // commitNow attaches the fragment at once, so its adapter and list exist when the wait
        // starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        chat.waitFor("three groups") { page.adapter.data.size == 3 }
        assertEquals(3, shown(host.findViewById(R.id.rv_group_list)))
    }

    @Test
    fun theGroupPageOpensTheGroupsQrCardWithItsNameAndACodeOfTheGroup() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        group(chat.address, bob)
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, Intent().putExtra("groupId", gid)).setup().get()
        // groupInfo becomes non-null once the page has loaded the group, and the QR card needs it.
        chat.waitFor("the group") { info.groupInfo != null }
        info.findViewById<View>(R.id.ll_group_qr_code).performClick()
        // The card is built from the intent the router started, so it gets exactly the extras the
        // group page sent.
        val card = Robolectric.buildActivity(GroupQRCodeActivity::class.java, RouterTestSupport.awaitStarted(app)!!).setup().get()
        assertEquals(info.groupInfo!!.displayName, card.findViewById<TextView>(R.id.tv_group_name).text.toString())
        // Decodes the QR bitmap the card shows back into its text; a bitmap with no readable code
        // fails the !! below.
        val code = QrCodeDecoder.decodeQrFromBitmap((card.findViewById<ImageView>(R.id.iv_group_qr).drawable as BitmapDrawable).bitmap)
        // The code carries what joining needs: the group's server and number.
        assertTrue(code, code!!.contains("&server=${Uri.encode(chat.server.url())}&groupId=$gid&"))
    }

    @Test
    fun aCropErrorIsShownOnTheAvatarScreen() {
        group(chat.address, bob)
        val screen = Robolectric.buildActivity(EditGroupAvatarActivity::class.java, Intent().putExtra("groupId", gid).putExtra("canEdit", true)).setup().get()
        // Fakes UCrop returning an error with the throwable in EXTRA_ERROR; the screen shows the
        // throwable's message as a toast.
        shadowOf(screen).callOnActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, IllegalStateException("unreadable picture")))
        assertEquals("unreadable picture", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCroppedPictureBecomesTheGroupAvatarOnTheServer() {
        // Port 0 makes the OssServer take any free port; the finally block stops it even when an
        // assert fails.
        val oss = OssServer(false).apply { start(0) }
        try {
            // Points the app's uploads at the local OssServer for this test.
            ChatConstants.ossUrl = oss.url()
            val info = group(chat.address, bob)
            val screen = Robolectric.buildActivity(EditGroupAvatarActivity::class.java, Intent().putExtra("groupId", gid)
                .putExtra("canEdit", true).putExtra("avatar", info.avatar)).setup().get()
            // A real 40 by 30 RGB PNG in the cache folder stands as the cropped result, so the
            // upload has an image to send.
            val cropped = File(screen.cacheDir, "cropped.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) }
            shadowOf(screen).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))
            // Waits for any toast, success or failure; the next line checks that it is the success
            // message.
            chat.waitFor("the upload") { ShadowToast.getTextOfLatestToast() != null }

            assertEquals(screen.getString(R.string.chat_tip_avatar_edit_success), ShadowToast.getTextOfLatestToast())
            val avatar = runBlocking { api.getGroupInfo(chat.server.url(), gid) }.data().avatar
            // The new avatar URL must come from the local OssServer under /chat/image/; the URL is
            // the failure message.
            assertTrue(avatar, avatar.startsWith(oss.url() + "/chat/image/"))
            // The local group row must get the same URL as the server.
            assertEquals(avatar, runBlocking { DatabaseHolder.getDatabase().groupDao.getGroup(gid) }!!.avatar)
        } finally {
            oss.stop()
        }
    }
}
