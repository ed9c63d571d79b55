package com.bravarex.chat.contact

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.core.data.po.isBlock
import com.bravarex.chat.core.data.po.isFriend
import com.bravarex.chat.databinding.ActivityContactInfoBinding
import com.bravarex.widget.SwitchView
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.mvvm.request
import app.storage.DatabaseHolder
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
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

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        binding.tvAddress.text = address
        binding.sendMsg.visibility = if (disableSend) View.GONE else View.VISIBLE
        viewModel.loading.observe(this) { onLoadingChanged(this, it) }
    }

    override fun initData() {
        val address = address ?: return finish()
        DatabaseHolder.database.friendUserDao().getFriendUserLive(address).observe(this) {
            onFriendUserChanged(this, it)
        }
        // Reads the profile from the server; a known user is stored again, so the screen updates.
        viewModel.launch { viewModel.repository.getFriendUser(address) }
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
        binding.addFriend.setOnClickListener {
            ARouter.getInstance().build("/main/add_friend").withString("address", address).navigation(this)
        }
        binding.deleteFriend.setOnClickListener {
            runAction(R.string.contacts_tips_friend_deleted) { viewModel.repository.deleteFriends(listOf(it)) }
        }
        binding.llBlock.setOnClickListener {
            runAction(R.string.contacts_tips_user_blocked) { viewModel.repository.blockUser(listOf(it)) }
        }
        binding.llRemoveBlack.setOnClickListener {
            runAction(R.string.chat_tips_remove_blacklist_success) { viewModel.repository.unBlockUser(listOf(it)) }
        }
        binding.svNoDisturb.setOnStateChangedListener(FlagSwitchListener { on ->
            address?.let { viewModel.changeNoDisturb(it, on) }
        })
        binding.svStickTop.setOnStateChangedListener(FlagSwitchListener { on ->
            address?.let { viewModel.changeStickTop(it, on) }
        })
    }

    /** Runs [action] for this user; on success shows [done]. The database change updates the screen. */
    private fun runAction(done: Int, action: suspend (String) -> Result<String>) {
        val address = address ?: return
        viewModel.request<String> {
            onRequest { action(address) }
            onSuccess { toast(done) }
        }
    }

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

        @JvmStatic
        fun onLoadingChanged(activity: ContactInfoActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        /**
         * Shows [user] (null: not in the database, so only the address and "add friend"): the
         * name, remark and avatar, which of add/delete friend and block/unblock apply, and the
         * no-disturb and stick-top switches of a friend.
         */
        @JvmStatic
        fun onFriendUserChanged(activity: ContactInfoActivity, user: FriendUser?) {
            activity.friendUser = user
            val b = activity.binding
            val friend = user?.isFriend() == true
            val blocked = user?.isBlock() == true
            b.tvName.text = user?.displayName ?: activity.address
            b.tvRemark.text = user?.remark?.ifEmpty { null } ?: activity.getString(R.string.contacts_set_remark)
            b.ivAvatar.load(user?.displayImage, R.drawable.contacts_avatar_placeholder)
            b.addFriend.visibility = if (friend) View.GONE else View.VISIBLE
            b.deleteFriend.visibility = if (friend) View.VISIBLE else View.GONE
            b.slFriendSetting.visibility = if (friend) View.VISIBLE else View.GONE
            b.slBlock.visibility = if (blocked) View.GONE else View.VISIBLE
            b.slRemoveBlack.visibility = if (blocked) View.VISIBLE else View.GONE
            b.tvBlockState.visibility = if (blocked) View.VISIBLE else View.GONE
            if (user != null) {
                b.svNoDisturb.setOpened(user.flag and FriendUserPO.NO_DISTURB != 0)
                b.svStickTop.setOpened(user.flag and FriendUserPO.STICK_TOP != 0)
            }
        }

        /** The confirm button of the block dialog: closes it and blocks this user. */
        @JvmStatic
        fun onDialogClick(activity: ContactInfoActivity, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
            activity.runAction(R.string.contacts_tips_user_blocked) { activity.viewModel.repository.blockUser(listOf(it)) }
        }

        /** The confirm button of the delete dialog for [friend]: closes it and deletes the friend. */
        @JvmStatic
        fun onFriendDialogClick(activity: ContactInfoActivity, friend: FriendUser, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
            activity.viewModel.request<String> {
                onRequest { activity.viewModel.repository.deleteFriends(listOf(friend.address)) }
                onSuccess { activity.toast(R.string.contacts_tips_friend_deleted) }
            }
        }

        /** A tap on a friend row elsewhere (e.g. a contact card) opens that user's page. */
        @JvmStatic
        fun onFriendClick(user: FriendUser, activity: ContactInfoActivity, view: View) {
            ARouter.getInstance().build("/main/contact_info").withString("address", user.address).navigation(activity)
        }
    }
}
