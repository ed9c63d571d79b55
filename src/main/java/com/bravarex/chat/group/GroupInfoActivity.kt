/*
 * Shows one group's details and the actions the viewer's role allows. initView injects groupId and
 * builds the member grid. initData observes the stored group row, its member rows and the view
 * model's loading and result streams, then requests the group and its member list.
 * onGroupInfoChanged stores a group as groupInfo, fills the views and shows or hides management
 * rows by role, while showMembers builds the grid. Rows open other routes with groupId or the
 * whole groupInfo, switches call the view model at once, and exit and disband ask for confirmation
 * first.
 */
package com.bravarex.chat.group

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.widget.ChatAvatarView
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.databinding.ActivityGroupInfoBinding
import com.bravarex.chat.widget.BottomListDialog
import com.bravarex.widget.SwitchView
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.mvvm.request
import app.click.RouteClickListener
import app.click2.DialogOption
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import app.group.action.ChangeMuteTypeRequest
import app.group.action.DisbandGroupRequest
import app.group.action.GroupInfoLoadingObserver
import app.group.action.GroupInfoObserver
import app.group.action.GroupInfoRequest
import app.group.action.RequestUrlGroupBlock
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 群信息：头像、名称、群号、服务器；成员预览（邀请、移除）；我的群昵称；免打扰、置顶；
 * 群主与管理员可管理：管理员、禁言名单、全员禁言、加群方式、成员互加好友、黑名单、转让群主；
 * 退出群聊，群主可解散。Route param: [groupId].
 */
@Route(path = "/main/group_info")
class GroupInfoActivity : BizActivity() {

    /**
     * Stays 0 unless ARouter inject at the start of initView sets it, and both initData's queries
     * and the requests use it.
     */
    @JvmField
    @Autowired
    var groupId: Long = 0L

    /** The group as stored; null until read. */
    var groupInfo: GroupInfo? = null

    val binding by init { ActivityGroupInfoBinding.inflate(layoutInflater) }
    val viewModel by viewModel<GroupViewModel>()

    /**
     * Assigned in initView; showMembers and onGroupInfoChanged write to it afterwards.
     */
    private lateinit var memberAdapter: BaseQuickAdapter<MemberItem, BaseViewHolder>

    /**
     * Gives this activity back typed as Activity.
     */
    fun getInstance(): Activity = this

    /** A cell of the member preview: a member, or the invite / remove cell ([operate] 1 / 2). */
    class MemberItem(val contact: GroupUser?, val operate: Int = 0)

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        // Lays the preview out in MEMBER_COLUMNS (5) cells per row.
        binding.rvMember.layoutManager = GridLayoutManager(this, MEMBER_COLUMNS)
        memberAdapter = object : BaseQuickAdapter<MemberItem, BaseViewHolder>(R.layout.item_group_user_grid, arrayListOf()) {
            override fun convert(holder: BaseViewHolder, item: MemberItem) {
                val user = item.contact
                // A cell with a contact shows the avatar part; an invite or remove cell shows the
                // operation part instead.
                holder.setGone(R.id.ll_head, user == null)
                holder.setGone(R.id.ll_operate, user != null)
                if (user != null) {
                    holder.getView<ChatAvatarView>(R.id.head).load(user.displayImage, R.drawable.contacts_avatar_placeholder)
                    holder.setText(R.id.name, user.displayName)
                } else {
                    // Any operate value other than OPERATE_INVITE gets the remove label.
                    holder.setText(R.id.operate_type, if (item.operate == OPERATE_INVITE) R.string.contacts_group_invite else R.string.contacts_group_remove)
                }
                // Every cell, member or operation, is routed through onMemberClick.
                holder.itemView.setOnClickListener { onMemberClick(item) }
            }
        }
        binding.rvMember.adapter = memberAdapter
    }

    override fun initData() {
        viewModel.chatDatabase.groupDao.getGroupLive(groupId).observe(this, GroupInfoObserver(this, 0))
        // A null list is treated as empty, so the invite cell still appears.
        viewModel.chatDatabase.groupUserDao().getGroupUsersByFlagLive(groupId).observe(this) { showMembers(it.orEmpty()) }
        viewModel.loading.observe(this, GroupInfoLoadingObserver(this, 0))
        // Leaving or disbanding closes the screen.
        viewModel.inviteResult.observe(this, GroupInfoLoadingObserver(this, 1))
        viewModel.removeResult.observe(this, GroupInfoLoadingObserver(this, 1))
        viewModel.quitResult.observe(this, GroupInfoObserver(this, 1))
        viewModel.request<com.bravarex.chat.core.data.bean.GroupInfoTO>(block = GroupInfoRequest(viewModel, groupId))
        viewModel.launch { viewModel.repository.getGroupUserList(null, groupId) }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        // The avatar screen opens for every role, but canEdit is true only for admins and the
        // owner.
        binding.ivAvatar.setOnClickListener {
            ARouter.getInstance().build("/main/edit_group_avatar")
                .withLong("groupId", groupId)
                .withBoolean("canEdit", role() > 0)
                .withString("avatar", groupInfo?.avatar)
                .navigation(this)
        }
        binding.tvName.setOnClickListener {
            // Plain members can tap the name without any effect.
            if (role() > 0) editName(EditGroupNameActivity.TYPE_GROUP_NAME)
        }
        binding.llGroupNickname.setOnClickListener { editName(EditGroupNameActivity.TYPE_NICKNAME) }
        // These screens receive the whole GroupInfo, which is still null if the group has not been
        // read yet.
        binding.llSeeMember.setOnClickListener { openWithGroup("/main/group_user") }
        binding.llAdmin.setOnClickListener { openWithGroup("/main/admin_list") }
        binding.llBlacklist.setOnClickListener { openWithGroup("/main/blacklist") }
        binding.llMuteList.setOnClickListener {
            // The mute list gets only the id, not the group object.
            ARouter.getInstance().build("/main/mute_list").withLong("groupId", groupId).navigation(this)
        }
        binding.llOwner.setOnClickListener {
            // The same picker AdminListActivity opens for adding admins, here with changeOwner
            // true.
            ARouter.getInstance().build("/main/set_admin")
                .withSerializable("groupInfo", groupInfo)
                .withBoolean("changeOwner", true)
                .navigation(this)
        }
        binding.llJoinLimit.setOnClickListener {
            choose(R.array.contacts_group_join_types) { which ->
                if (which == 0) LoadGroupMembersAction(this)() else LoadGroupSettingsAction(this)()
            }
        }
        binding.llAddLimit.setOnClickListener {
            choose(R.array.contacts_group_friend_types) { which ->
                if (which == 0) LoadGroupInfoAction(this)() else LoadGroupDetailAction(this)()
            }
        }
        // Toggle moves the switch first, then passes the new state on.
        binding.svNoDisturb.setOnStateChangedListener(Toggle { viewModel.changeNoDisturb(groupId, it) })
        binding.svStickTop.setOnStateChangedListener(Toggle { viewModel.changeStickTop(groupId, it) })
        binding.svMuteAll.setOnStateChangedListener(Toggle {
            // Mute-all is sent as 1 when on and 0 when off, matching the muteType == 1 check in
            // onGroupInfoChanged.
            viewModel.request<Any>(block = ChangeMuteTypeRequest(viewModel, groupId, if (it) 1 else 0))
        })
        binding.exitGroup.setOnClickListener {
            confirm(R.string.contacts_confirm_exit_group) {
                // An unknown server goes out as an empty address.
                viewModel.request<Any>(block = RequestUrlGroupBlock(viewModel, groupInfo?.server?.address ?: "", groupId))
            }
        }
        binding.disbandGroup.setOnClickListener {
            confirm(R.string.contacts_confirm_disband_group) {
                viewModel.request<Any>(block = DisbandGroupRequest(viewModel, groupInfo?.server?.address, groupId))
            }
        }
    }

    /**
     * Any request code counts, so a result from either the invite or the remove screen reloads the
     * list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Members were invited or removed: read the list again.
        if (resultCode == RESULT_OK) viewModel.launch { viewModel.repository.getGroupUserList(null, groupId) }
    }

    /** My role in the group: 0 member, 1 admin, 2 owner. */
    fun role(): Int = groupInfo?.person?.role ?: 0

    /**
     * Passes both the current name and my nickname so that EditGroupNameActivity can prefill
     * whichever field type selects.
     */
    private fun editName(type: Int) {
        ARouter.getInstance().build("/main/edit_group_name")
            .withLong("groupId", groupId)
            .withString("groupName", groupInfo?.name)
            .withString("nickname", groupInfo?.person?.nickname)
            .withInt("type", type)
            .navigation(this)
    }

    private fun openWithGroup(path: String) {
        ARouter.getInstance().build(path).withSerializable("groupInfo", groupInfo).navigation(this)
    }

    /**
     * which is the index of the picked entry in the string array.
     */
    private fun choose(items: Int, onChosen: (Int) -> Unit) {
        AlertDialog.Builder(this).setItems(items) { _, which -> onChosen(which) }.show()
    }

    /**
     * onConfirmed runs only from the positive button; cancel has no listener and just closes the
     * dialog.
     */
    private fun confirm(message: Int, onConfirmed: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setNegativeButton(R.string.contacts_cancel, null)
            .setPositiveButton(R.string.contacts_confirm) { _, _ -> onConfirmed() }
            .show()
    }

    /** The first members, then invite (anyone) and remove (owner and admins). */
    private fun showMembers(users: List<GroupUser>) {
        // Highest roles come first, then the list is cut to MEMBER_PREVIEW. For example, 20
        // members give 13 member cells plus invite, and for admins or the owner a remove cell,
        // making 15 cells in 3 rows.
        val cells = users.sortedByDescending { it.role }.take(MEMBER_PREVIEW).map { MemberItem(it) }.toMutableList()
        cells.add(MemberItem(null, OPERATE_INVITE))
        // The remove cell depends on role(), so it is wrong until groupInfo has been read;
        // onGroupInfoChanged rebuilds the grid for that reason.
        if (role() > 0) cells.add(MemberItem(null, OPERATE_REMOVE))
        memberAdapter.setList(cells)
    }

    private fun onMemberClick(item: MemberItem) {
        val user = item.contact
        when {
            // Passes my role along with the member's address and the group.
            user != null -> ARouter.getInstance().build("/main/contact_info")
                .withString("from", "groupList")
                .withString("address", user.address)
                .withLong("groupId", groupId)
                .withInt("role", role())
                .navigation(this)
            // An empty server makes CreateInviteGroupActivity start at the server picker.
            // selectFromOA is true for any non-zero groupType.
            item.operate == OPERATE_INVITE -> ARouter.getInstance().build("/main/create_invite_group")
                .withString("server", groupInfo?.server?.address ?: "")
                .withLong("groupId", groupId)
                .withBoolean("selectFromOA", (groupInfo?.groupType ?: 0) != 0)
                .navigation(this, REQUEST_INVITE)
            else -> ARouter.getInstance().build("/main/remove_group_user")
                .withSerializable("groupInfo", groupInfo)
                .navigation(this, REQUEST_REMOVE)
        }
    }

    /**
     * Handles the switches' two callbacks by setting the view's state and reporting true or false.
     */
    private class Toggle(private val onChanged: (Boolean) -> Unit) : SwitchView.SwitchStateListener {
        override fun toggleToOn(view: SwitchView) {
            view.toggleSwitch(true)
            onChanged(true)
        }

        override fun toggleToOff(view: SwitchView) {
            view.toggleSwitch(false)
            onChanged(false)
        }
    }

    companion object {
        /**
         * MEMBER_COLUMNS is the grid width, MEMBER_PREVIEW is the most member cells shown,
         * OPERATE_* are the MemberItem.operate codes, and REQUEST_* are the request codes for
         * invite and remove.
         */
        const val MEMBER_COLUMNS = 5
        const val MEMBER_PREVIEW = 13
        const val OPERATE_INVITE = 1
        const val OPERATE_REMOVE = 2
        const val REQUEST_INVITE = 100
        const val REQUEST_REMOVE = 101

        /** The button of an information dialog of this screen: closes it. */
        @JvmStatic
        fun onDialogClick(activity: GroupInfoActivity, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
        }

        /** A tap on a group's QR-code entry opens the QR card of [group]. */
        @JvmStatic
        fun onGroupInfoClicked(group: GroupInfo, view: View) {
            // The route is given the group object itself, so the card shows the group as it was
            // when the listener was set.
            ARouter.getInstance().build("/main/group_qrcode").withSerializable("groupInfo", group).navigation(view.context)
        }

        @JvmStatic
        fun onLoadingChanged(activity: GroupInfoActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        /** A row of the group's bottom sheet was picked: runs its option and closes the sheet. */
        @JvmStatic
        fun onBottomDialogItemClick(dialog: BottomListDialog, parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            (parent.getItemAtPosition(position) as DialogOption).action.invoke()
            // Closes the sheet after the option's action has run.
            dialog.dismiss()
        }

        /**
         * Shows [group] (null: no longer stored, e.g. left): its name, avatar, number, server,
         * my nickname, the switches, and the management rows my role allows.
         */
        @JvmStatic
        fun onGroupInfoChanged(activity: GroupInfoActivity, group: GroupInfo?) {
            // A null group returns at once, so groupInfo keeps its last value and the views stay
            // as they were.
            activity.groupInfo = group ?: return
            val role = activity.role()
            // Rebuilds the grid from the members already shown (mapNotNull drops the invite and
            // remove cells), so the remove cell follows the new role; an empty grid is left alone.
            activity.memberAdapter.data.takeIf { it.isNotEmpty() }?.let { cells -> activity.showMembers(cells.mapNotNull { it.contact }) }
            activity.binding.run {
                ivAvatar.load(group.avatar, R.drawable.contacts_avatar_placeholder)
                // An empty name falls back to the public name.
                tvName.text = group.name.ifEmpty { group.publicName }
                tvMarkId.text = activity.getString(R.string.contacts_group_mark_id, group.markId)
                tvServerName.text = group.server?.name
                tvServerAddress.text = group.server?.address
                tvMemberNum.text = activity.getString(R.string.contacts_group_member_num, group.memberNum)
                tvNickname.text = group.person?.nickname
                tvOwner.text = group.owner?.nickname
                tvAdminNum.text = activity.getString(R.string.contacts_admin_num, group.adminNum)
                // getOrNull gives null text instead of throwing when joinType is outside the
                // array.
                tvJoinType.text = activity.resources.getStringArray(R.array.contacts_group_join_types).getOrNull(group.joinType)
                tvAddType.text = activity.resources.getStringArray(R.array.contacts_group_friend_types).getOrNull(group.friendType)
                // flag is a bit set: 8 turns no-disturb on and 4 turns stick-top on, so a flag of
                // 12 turns both on.
                svNoDisturb.setOpened(group.flag and FLAG_NO_DISTURB != 0)
                svStickTop.setOpened(group.flag and FLAG_STICK_TOP != 0)
                svMuteAll.setOpened(group.muteType == 1)
                // The QR row opens the card of the group as last read.
                root.findViewById<View>(R.id.ll_group_qr_code).setOnClickListener(RouteClickListener(group))
                // The management section shows for admins and the owner.
                slGroupManagement.visibility = if (role > 0) View.VISIBLE else View.GONE
                // Only the owner can hand the group over or disband it; the owner gets no exit
                // row.
                llOwner.visibility = if (role >= GroupUserListFragment.ROLE_OWNER) View.VISIBLE else View.GONE
                disbandGroup.visibility = if (role >= GroupUserListFragment.ROLE_OWNER) View.VISIBLE else View.GONE
                exitGroup.visibility = if (role >= GroupUserListFragment.ROLE_OWNER) View.GONE else View.VISIBLE
            }
        }

        /** Left, disbanded or handed over: the screen closes. */
        @JvmStatic
        fun onGroupEvent(activity: GroupInfoActivity, value: Any?) {
            // Closes without setting a result.
            activity.finish()
        }

        @JvmStatic
        fun onGroupUpdated(activity: GroupInfoActivity, value: Any?) {
            // RESULT_OK tells a screen that started this one for a result that the group changed.
            activity.setResult(RESULT_OK)
            activity.finish()
        }

        /**
         * Bit values tested against GroupInfo.flag in onGroupInfoChanged.
         */
        private const val FLAG_STICK_TOP = 4
        private const val FLAG_NO_DISTURB = 8
    }
}
