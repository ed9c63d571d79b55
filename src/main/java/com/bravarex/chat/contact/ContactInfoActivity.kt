package com.bravarex.chat.contact

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import app.chat.listener.UnblockUserRequest
import app.chat.listener.AddFriendRequestWrapper
import app.chat.listener.BlockUserRequest
import app.chat.listener.ContactInfoObserver
import app.chat.listener.ContactLoadObserver
import app.chat.listener.ContactMuteListener
import app.chat.listener.DeleteFriendRequest
import app.chat.listener.MuteUserRequest
import app.chat.listener.PopupDismissListener
import app.chat.listener.RemoveAndBlacklistRequest
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.core.data.po.isBlock
import com.bravarex.chat.core.data.po.isFriend
import com.bravarex.chat.databinding.ActivityContactInfoBinding
import com.bravarex.chat.widget.MutePopupWindow
import com.bravarex.widget.SwitchView
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.mvvm.request
import app.storage.DatabaseHolder
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 用户详情：头像、名称、备注、地址；发消息、设置备注、加好友 / 删除好友、拉黑 / 移出黑名单、免打扰、置顶。
 * Route params: [address] (the user), [groupId] and [role] (when opened from a group's member
 * list), [disableSend] (hide "send message"), [from] (where it was opened from).
 */
@Route(path = "/main/contact_info")
class ContactInfoActivity : BizActivity() {

    @JvmField
    @Autowired
    var address: String? = null

    @JvmField
    @Autowired
    var groupId: Long = 0L

    @JvmField
    @Autowired
    var role: Int = 0

    @JvmField
    @Autowired
    var disableSend: Boolean = false

    @JvmField
    @Autowired
    var from: String? = null

    val binding by init { ActivityContactInfoBinding.inflate(layoutInflater) }
    val viewModel by viewModel<ContactViewModel>()

    /** The user as last read from the database; null while unknown there. */
    var friendUser: FriendUser? = null

    /** The profile read from the server, which shows while the user is not in the database (a stranger). */
    var profile: FriendUser? = null

    /** This user as a member of [groupId], when opened from a group. */
    var groupUser: GroupUser? = null

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        binding.tvAddress.text = address
        binding.sendMsg.visibility = if (disableSend) View.GONE else View.VISIBLE
        // The mute row shows once this user is read as a member of the group (onPairReceived).
        binding.slMute.visibility = View.GONE
        viewModel.loading.observe(this, ContactLoadObserver(this, 0))
    }

    override fun initData() {
        val address = address ?: return finish()
        DatabaseHolder.database.friendUserDao().getFriendUserLive(address).observe(this, ContactInfoObserver(this, 0))
        viewModel.stateLiveData.observe(this, ContactInfoObserver(this, 2))
        viewModel.selectedLiveData.observe(this, ContactInfoObserver(this, 3))
        viewModel.resultLiveData.observe(this, ContactLoadObserver(this, 3))
        viewModel.listLiveData.observe(this, ContactLoadObserver(this, 4))
        // the friend's server group chosen on the contract (AddFriendRequestWrapper)
        viewModel.loadingLiveData.observe(this, ContactInfoObserver(this, 1))
        // Opened from a group's member list: the member's nickname there and, for a manager, the mute.
        if (groupId != 0L) {
            viewModel.groupUserLiveData.observe(this, ContactLoadObserver(this, 1))
            viewModel.countLiveData.observe(this) { onRemovedAndBlacklisted(this) }
            viewModel.getGroupRelativeInfo(groupId, address)
        }
        // Reads the profile from the server; a known user is stored again, so the screen updates,
        // and an unknown one (not stored) shows as read.
        viewModel.launch {
            profile = viewModel.repository.getFriendUser(address).dataOrNull()
            if (friendUser == null) onFriendUserChanged(this@ContactInfoActivity, null)
        }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { onBackPressed() }
        binding.tvAddress.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("address", address))
            toast(R.string.contacts_tips_address_copied)
        }
        binding.sendMsg.setOnClickListener {
            ARouter.getInstance().build("/main/chat")
                .withInt("channelType", 0)
                .withString("address", address)
                .navigation(this)
        }
        binding.tvRemark.setOnClickListener {
            ARouter.getInstance().build("/main/contact_remark")
                .withString("address", address)
                .withString("remark", friendUser?.remark)
                .navigation(this)
        }
        // The chat server of this friend is one of the user's server groups, chosen on its screen.
        binding.llServerGroup.setOnClickListener {
            ARouter.getInstance().build("/main/choose_server_group").navigation(this, REQUEST_SERVER_GROUP)
        }
        binding.addFriend.setOnClickListener {
            ARouter.getInstance().build("/main/add_friend").withString("address", address).navigation(this)
        }
        binding.deleteFriend.setOnClickListener {
            address?.let { viewModel.request(block = DeleteFriendRequest(viewModel, it)) }
        }
        binding.llBlock.setOnClickListener {
            address?.let { viewModel.request(block = BlockUserRequest(viewModel, it)) }
        }
        binding.llRemoveBlack.setOnClickListener {
            address?.let { viewModel.request(block = UnblockUserRequest(viewModel, it)) }
        }
        // A manager takes the member out of the group and onto its blacklist.
        findViewById<View>(R.id.ll_group_blacklist).setOnClickListener {
            address?.let { viewModel.request(block = RemoveAndBlacklistRequest(viewModel, groupId, it)) }
        }
        binding.llMute.setOnClickListener {
            val popup = Ref.ObjectRef<MutePopupWindow?>()
            popup.element = MutePopupWindow(this, null, remainingMute(), ContactMuteListener(this, 0)).apply {
                setOnDismissListener(PopupDismissListener(popup, 0))
                showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
            }
        }
        binding.svNoDisturb.setOnStateChangedListener(FlagSwitchListener { on ->
            address?.let { viewModel.changeNoDisturb(it, on) }
        })
        binding.svStickTop.setOnStateChangedListener(FlagSwitchListener { on ->
            address?.let { viewModel.changeStickTop(it, on) }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val server = data?.getSerializableExtra("serverInfo") as? ServerGroupInfo
        val address = address
        if (requestCode == REQUEST_SERVER_GROUP && resultCode == RESULT_OK && server != null && address != null) {
            // the row shows the choice once the contract has it (the friend is stored again with it)
            viewModel.request(block = AddFriendRequestWrapper(viewModel, address, listOf(server.id)))
        }
    }

    /** The member's mute time left, from the group member last read; 0 when not muted. */
    private fun remainingMute(): Long = ((groupUser?.muteTime ?: 0L) - System.currentTimeMillis()).coerceAtLeast(0L)

    /** A switch that turns a flag on or off as it is toggled. */
    private class FlagSwitchListener(private val onChanged: (Boolean) -> Unit) : SwitchView.SwitchStateListener {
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
        const val REQUEST_SERVER_GROUP = 102

        @JvmStatic
        fun onLoadingChanged(activity: ContactInfoActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        /**
         * Shows [user] (null: not in the database, so the profile read from the server, or only
         * the address, and "add friend"): the name, remark and avatar, which of add/delete friend
         * and block/unblock apply, the no-disturb and stick-top switches of a friend, and the
         * user's server group chosen for him.
         */
        @JvmStatic
        fun onFriendUserChanged(activity: ContactInfoActivity, user: FriendUser?) {
            activity.friendUser = user
            val b = activity.binding
            val friend = user?.isFriend() == true
            val blocked = user?.isBlock() == true
            b.tvName.text = (user ?: activity.profile)?.displayName ?: activity.address
            b.tvRemark.text = user?.remark?.ifEmpty { null } ?: activity.getString(R.string.contacts_set_remark)
            b.ivAvatar.load((user ?: activity.profile)?.displayImage, R.drawable.contacts_avatar_placeholder)
            b.addFriend.visibility = if (friend) View.GONE else View.VISIBLE
            b.deleteFriend.visibility = if (friend) View.VISIBLE else View.GONE
            b.slFriendSetting.visibility = if (friend) View.VISIBLE else View.GONE
            b.slServerGroup.visibility = if (friend) View.VISIBLE else View.GONE
            b.slBlock.visibility = if (blocked) View.GONE else View.VISIBLE
            b.slRemoveBlack.visibility = if (blocked) View.VISIBLE else View.GONE
            b.tvBlockState.visibility = if (blocked) View.VISIBLE else View.GONE
            val server = activity.viewModel.current.value?.servers?.find { it.id == user?.groups?.firstOrNull() }
            b.tvServerName.text = server?.name
            b.tvServerAddress.text = server?.address
            if (user != null) {
                b.svNoDisturb.setOpened(user.flag and FriendUserPO.NO_DISTURB != 0)
                b.svStickTop.setOpened(user.flag and FriendUserPO.STICK_TOP != 0)
            }
        }

        /** The confirm button of the block dialog: closes it and blocks this user. */
        @JvmStatic
        fun onDialogClick(activity: ContactInfoActivity, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
            activity.address?.let { activity.viewModel.request(block = BlockUserRequest(activity.viewModel, it)) }
        }

        /** The confirm button of the delete dialog for [friend]: closes it and deletes the friend. */
        @JvmStatic
        fun onFriendDialogClick(activity: ContactInfoActivity, friend: FriendUser, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
            activity.viewModel.request(block = DeleteFriendRequest(activity.viewModel, friend.address))
        }

        /** The friend was added: the profile is read again from the server. */
        @JvmStatic
        fun onFriendAdded(activity: ContactInfoActivity, @Suppress("UNUSED_PARAMETER") result: Unit) {
            val address = activity.address ?: return
            activity.viewModel.launch { activity.viewModel.repository.getFriendUser(address) }
        }

        @JvmStatic
        fun onFriendDeleted(activity: ContactInfoActivity, @Suppress("UNUSED_PARAMETER") result: Unit) =
            activity.toast(R.string.contacts_tips_friend_deleted)

        @JvmStatic
        fun onBlocked(activity: ContactInfoActivity, @Suppress("UNUSED_PARAMETER") result: Unit) =
            activity.toast(R.string.contacts_tips_user_blocked)

        @JvmStatic
        fun onUnblocked(activity: ContactInfoActivity, @Suppress("UNUSED_PARAMETER") result: Unit) =
            activity.toast(R.string.chat_tips_remove_blacklist_success)

        @JvmStatic
        fun onRemarkSet(activity: ContactInfoActivity, @Suppress("UNUSED_PARAMETER") result: Unit) =
            activity.toast(R.string.contacts_tips_remark_saved)

        /**
         * The group and this user as its member: the member's nickname there, and the mute row for
         * a viewer whose role is above the member's.
         */
        @JvmStatic
        fun onPairReceived(activity: ContactInfoActivity, pair: Pair<*, *>) {
            val user = pair.second as? GroupUser
            activity.groupUser = user
            activity.binding.tvGroupNickname.text = user?.nickname
            activity.binding.slMute.visibility = if (user != null && activity.role > user.role) View.VISIBLE else View.GONE
        }

        /** The member was taken out of the group and put on its blacklist: tells so and closes. */
        @JvmStatic
        fun onRemovedAndBlacklisted(activity: ContactInfoActivity) {
            activity.toast(R.string.contacts_tips_removed_and_blacklisted)
            activity.finish()
        }

        /** The mute time picked in the popup (0 lifts the mute) goes to the group. */
        @JvmStatic
        fun onMuteSelected(activity: ContactInfoActivity, muteTime: Long) {
            val address = activity.address ?: return
            activity.viewModel.request(block = MuteUserRequest(activity.viewModel, activity.groupId, muteTime, address))
        }

        /** A dialog button of the mute choice: closes the dialog. */
        @JvmStatic
        fun onDialogButtonClick(activity: ContactInfoActivity, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
        }

        /** The mute was changed: the member is read again. */
        @JvmStatic
        fun onStateResult(activity: ContactInfoActivity, @Suppress("UNUSED_PARAMETER") result: Any?) {
            val address = activity.address ?: return
            activity.viewModel.getGroupRelativeInfo(activity.groupId, address)
        }

        /** The mute popup was closed: the screen lets go of it. */
        @JvmStatic
        fun onPopupDismissed(ref: Ref.ObjectRef<*>) {
            @Suppress("UNCHECKED_CAST")
            (ref as Ref.ObjectRef<Any?>).element = null
        }

        /** A tap on a friend row elsewhere (e.g. a contact card) opens that user's page. */
        @JvmStatic
        fun onFriendClick(user: FriendUser, activity: ContactInfoActivity, view: View) {
            ARouter.getInstance().build("/main/contact_info").withString("address", user.address).navigation(activity)
        }
    }
}
