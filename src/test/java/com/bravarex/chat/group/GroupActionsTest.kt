/*
 * Drives the group-management screens under Robolectric against the chat server stub held by a
 * StubbedChat, then checks the outcome in the stub's member roles, its blacklist or the local
 * database. Each test seeds group 100 through group(), which also has GroupRepository read the
 * group and its members before any screen opens. The test then builds an activity with the intent
 * extras it reads, taps its views and polls with chat.waitFor until the screen finishes or a list
 * reaches the expected rows. clickRow waits for an address to show up in a list before tapping it,
 * because the lists fill asynchronously.
 */
package com.bravarex.chat.group

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.contract2.GroupRepository
import app.storage.DatabaseHolder
import app.transaction.GroupApi
import com.bravarex.chat.R
import com.bravarex.chat.contact.ContactInfoActivity
import com.bravarex.chat.contact.StubbedChat
import com.bravarex.chat.core.data.model.GroupUser
import com.seltavex.architecture.di.rootScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Managing a group on the chat server stub from its screens, as the group info page opens them. */
@RunWith(RobolectricTestRunner::class)
class GroupActionsTest {

    /**
     * JUnit 4 builds a new instance for every test method, so each test gets its own stub, and
     * chat.address is the user the app is logged in as.
     */
    private val chat = StubbedChat()
    /**
     * Group number shared by the seeded server group and every intent extra below.
     */
    private val gid = 100L
    /**
     * Plain member addresses used both to seed the stub and to find rows by GroupUser.address.
     */
    private val bob = "1BobAddress"
    private val carol = "1CarolAddress"

    @After
    fun stop() = chat.stop()

    /** The group on the server with [members] (the first owns it), as the app has read it. */
    private fun group(vararg members: String) = runBlocking {
        // The stub must hold the group before the repository reads it from chat.server.url().
        chat.server.setGroup(gid, members.toList())
        // The getGroupInfo result is what group() returns, and tests pass it as the groupInfo
        // extra; getGroupUserList inside also runs only for its effect, so the members are read
        // before a screen asks for them.
        rootScope.get<GroupRepository>().getGroupInfo(chat.server.url(), gid, 1).data().also {
            rootScope.get<GroupRepository>().getGroupUserList(null, gid)
        }
    }

    /** Member address to role, as the server has them. */
    private fun onServer() = chat.server.groupRoles(gid)

    /**
     * Polls until the address is in the adapter data, then clicks the child view [id] inside that
     * row's view holder; the !! fails the test if the row has no laid-out holder.
     */
    private fun clickRow(list: RecyclerView, address: String, id: Int) {
        chat.waitFor("$address in the list") { chat.rows<GroupUser>(list).any { it.address == address } }
        val row = chat.rows<GroupUser>(list).indexOfFirst { it.address == address }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).performClick()
    }

    /**
     * Carol is only a friend, never a member, so she can only reach the server's member list
     * through this invite screen.
     */
    @Test
    fun aFriendInvitedFromTheGroupPageJoinsTheGroup() {
        group(chat.address, bob)
        // Raw SQL writes the friend row without the app's DAOs, so the values must follow the
        // friend_user column order, with Carol's address and name bound to the first two
        // placeholders.
        DatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO friend_user VALUES (?, ?, '', '', ?, '[]', '[]', '{}', '', '')", arrayOf<Any>(carol, "Carol", 1)
        )
        // The server and groupId extras point the screen at an existing group; the create flow in
        // GroupServerStepTest starts the same activity with no extras.
        val invite = Robolectric.buildActivity(CreateInviteGroupActivity::class.java,
            Intent().putExtra("server", chat.server.url()).putExtra("groupId", gid).putExtra("selectFromOA", false)).setup()
        // The list may be absent or empty until friends load, hence the null-safe lookup; position
        // 0 is then Carol, the one friend this test inserts.
        chat.waitFor("the friends") { invite.get().findViewById<RecyclerView?>(R.id.rv_friends)?.let { chat.rows<Any>(it).isNotEmpty() } == true }
        val friends = invite.get().findViewById<RecyclerView>(R.id.rv_friends)
        friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cb_select).performClick()
        invite.get().findViewById<View>(R.id.tv_submit).performClick()
        chat.waitFor("the invitation") { invite.get().isFinishing }
        // The group page reads its members again on this result.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(invite.get()).resultCode)
        // Comparing key sets checks membership regardless of map order or roles: 2 seeded members
        // plus Carol give 3.
        assertEquals(setOf(chat.address, bob, carol), onServer().keys)
    }

    /**
     * As the asserts show, the stub's roles read 0 for a plain member, 1 for an admin and 2 for
     * the owner.
     */
    @Test
    fun theOwnerMakesAMemberAdminCancelsItAndHandsTheGroupOver() {
        val info = group(chat.address, bob, carol)
        // With changeOwner false, tapping a row promotes that member to admin; the same screen is
        // opened again below with true to hand the group over.
        val admin = Robolectric.buildActivity(SetAdminActivity::class.java, Intent().putExtra("groupInfo", info).putExtra("changeOwner", false)).setup()
        clickRow(admin.get().findViewById(R.id.rv_group_users), bob, R.id.ll_item)
        chat.waitFor("the admin") { admin.get().isFinishing }
        assertEquals(1, onServer()[bob])
        // info was read before Bob was promoted, so Bob appearing in this list shows the screen
        // reads the admins afresh.
        val admins = Robolectric.buildActivity(AdminListActivity::class.java, Intent().putExtra("groupInfo", info)).setup()
        chat.waitFor("the admin list") { chat.rows<GroupUser>(admins.get().findViewById(R.id.rv_admin)).map { it.address } == listOf(bob) }
        clickRow(admins.get().findViewById(R.id.rv_admin), bob, R.id.iv_cancel_admin)
        chat.waitFor("the admin to be cancelled") { chat.rows<GroupUser>(admins.get().findViewById(R.id.rv_admin)).isEmpty() }
        // Cancelling puts Bob back to role 0 rather than removing him.
        assertEquals(0, onServer()[bob])

        val owner = Robolectric.buildActivity(SetAdminActivity::class.java, Intent().putExtra("groupInfo", info).putExtra("changeOwner", true)).setup()
        clickRow(owner.get().findViewById(R.id.rv_group_users), carol, R.id.ll_item)
        chat.waitFor("the new owner") { owner.get().isFinishing }
        assertEquals(owner.get().getString(R.string.contacts_tips_owner_changed), ShadowToast.getTextOfLatestToast())
        // Comparing the whole map shows both that the former owner drops to 0 and that nobody was
        // removed by the handover.
        assertEquals(mapOf(chat.address to 0, bob to 0, carol to 2), onServer())
    }

    @Test
    fun anInvitationWithNobodyTickedOnlySaysSo() {
        group(chat.address, bob)
        val invite = Robolectric.buildActivity(CreateInviteGroupActivity::class.java,
            Intent().putExtra("server", chat.server.url()).putExtra("groupId", gid).putExtra("selectFromOA", false)).setup()
        // the member step shows once the group's members are read
        chat.waitFor("the member step") { invite.get().findViewById<View>(R.id.tv_submit) != null }
        invite.get().findViewById<View>(R.id.tv_submit).performClick()
        // Runs the queued main-thread work so the toast exists before it is read; there is nothing
        // to wait for, since the screen does not finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(invite.get().getString(R.string.chat_tips_select_invite_users), ShadowToast.getTextOfLatestToast())
        assertFalse(invite.get().isFinishing)
    }

    @Test
    fun aMemberRemovedAndBlacklistedFromItsPageIsOnTheGroupBlacklist() {
        group(chat.address, bob)
        // The extras open Bob's page in the group's context with role 2, the value the stub gives
        // an owner in the test above.
        val page = Robolectric.buildActivity(ContactInfoActivity::class.java, Intent().putExtra("from", "groupList")
            .putExtra("address", bob).putExtra("groupId", gid).putExtra("role", 2)).setup()
        // isShown is true only when the row and all its ancestors are visible, which happens once
        // the page has loaded.
        chat.waitFor("the manager's rows") { page.get().findViewById<View>(R.id.ll_group_blacklist).isShown }
        // No dialog is confirmed: one click both removes Bob and blacklists him, as the two
        // asserts below check.
        page.get().findViewById<View>(R.id.ll_group_blacklist).performClick()
        chat.waitFor("the page to close") { page.get().isFinishing }
        assertEquals(setOf(chat.address), onServer().keys)
        // Reads the blacklist straight from GroupApi so it reflects the stub, and orEmpty turns a
        // null list into an empty one, so a missing list fails the assert below rather than
        // throwing.
        val blacklist = runBlocking { rootScope.get<GroupApi>().getBlacklist(chat.server.url(), gid) }.data().list.orEmpty()
        assertEquals(listOf(bob), blacklist.map { it.memberId })
    }

    @Test
    fun aMemberMutedFromItsPageIsOnTheMuteListUntilLifted() {
        group(chat.address, bob)
        val page = Robolectric.buildActivity(ContactInfoActivity::class.java, Intent().putExtra("from", "groupList")
            .putExtra("address", bob).putExtra("groupId", gid).putExtra("role", 2)).setup()
        // The test waits on the visibility of sl_mute but clicks ll_mute inside it.
        chat.waitFor("the mute row") { page.get().findViewById<View>(R.id.sl_mute).visibility == View.VISIBLE }
        page.get().findViewById<View>(R.id.ll_mute).performClick()
        // The duration picker is a PopupWindow, and Robolectric's application shadow keeps the
        // latest one shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.tv_time_2).performClick()
        popup.findViewById<View>(R.id.confirm).performClick()
        // The page reads the member again once muted; a read still on its way as the mute is lifted would write it back.
        chat.settled(page.get().viewModel)

        val list = Robolectric.buildActivity(MuteListActivity::class.java, Intent().putExtra("groupId", gid)).setup()
        val muted = list.get().findViewById<RecyclerView>(R.id.rv_mute)
        // The mute list must show Bob alone before the lift, proving the mute reached the server.
        chat.waitFor("the mute list") { chat.rows<GroupUser>(muted).map { it.address } == listOf(bob) }
        clickRow(muted, bob, R.id.iv_cancel_mute)
        chat.waitFor("the mute to be lifted") { chat.rows<GroupUser>(muted).isEmpty() }
    }

    @Test
    fun theOwnerRenamesTheGroupAndRemovesAMember() {
        val info = group(chat.address, bob, carol)
        // TYPE_GROUP_NAME tells EditGroupNameActivity which field it edits; the old name is passed
        // as its starting text.
        val edit = Robolectric.buildActivity(EditGroupNameActivity::class.java, Intent().putExtra("groupId", gid)
            .putExtra("groupName", info.name).putExtra("type", EditGroupNameActivity.TYPE_GROUP_NAME)).setup()
        edit.get().findViewById<EditText>(R.id.et_name).setText("Friday lunch")
        edit.get().findViewById<View>(R.id.tv_submit).performClick()
        chat.waitFor("the new name") { edit.get().isFinishing }
        // The rename is checked through publicName as the server reports it, not through the local
        // group.
        assertEquals("Friday lunch", runBlocking { rootScope.get<GroupApi>().getGroupInfo(chat.server.url(), gid) }.data().publicName)

        // info still carries the old name, which does not matter here, because this screen works
        // on the member list.
        val remove = Robolectric.buildActivity(RemoveGroupUserActivity::class.java, Intent().putExtra("groupInfo", info)).setup()
        // cb_select only ticks Bob; nothing is removed until submit.
        clickRow(remove.get().findViewById(R.id.rv_group_users), bob, R.id.cb_select)
        remove.get().findViewById<View>(R.id.tv_submit).performClick()
        chat.waitFor("the removal") { remove.get().isFinishing }
        assertEquals(setOf(chat.address, carol), onServer().keys)
    }

    @Test
    fun aMemberLeavesTheGroupFromItsPage() {
        // Bob is listed first, so he owns the group and the user is a plain member.
        group(bob, chat.address)
        val info = Robolectric.buildActivity(GroupInfoActivity::class.java, Intent().putExtra("groupId", gid)).setup()
        chat.waitFor("the leave button") { info.get().findViewById<View>(R.id.exit_group).visibility == View.VISIBLE }
        // A plain member sees none of the management rows.
        listOf(R.id.ll_admin, R.id.ll_blacklist, R.id.ll_mute_list, R.id.ll_join_limit).forEach {
            assertFalse(info.get().findViewById<View>(it).isShown)
        }
        info.get().findViewById<View>(R.id.exit_group).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Leaving deletes the local group row outright, so getGroup returns null; disbanding in
        // GroupJobsTest instead keeps the row and clears bit 0 of its flag.
        chat.waitFor("the group to be gone") { runBlocking { DatabaseHolder.getDatabase().groupDao.getGroup(gid) } == null }
        // Only the owner stays on the server.
        assertEquals(setOf(bob), onServer().keys)
    }
}
