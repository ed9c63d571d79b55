/*
 * Shows a group's public details before joining and joins the group on request. initView injects
 * server, groupId and inviterId and disables the join button. initData registers observers for the
 * view model's group info, mute state, loading and join result. It then asks for the group info
 * and runs the blacklist check against the same server and group. The companion methods update the
 * activity: loading, group details, the button's enabled state with its blacklist toast, and,
 * after a join, the move to the chat.
 */
package com.bravarex.chat.group

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.GroupInfoTO
import com.bravarex.chat.databinding.ActivityJoinGroupInfoBinding
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.mvvm.request
import app.group.action.GroupInfoRequest2
import app.group.action.JoinGroupInfoObserver
import app.group.action.JoinGroupLoadingObserver
import app.group.action.JoinGroupRequest
import app.group.action.checkBlacklistCoroutine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 加入群聊：群的公开信息（头像、名称、群号、人数），加入后进入群聊。被拉黑的用户不能加入。
 * Route params: [server] (the group's chat server), [groupId], [inviterId] (who shared the
 * group, sent with the join).
 */
@Route(path = "/main/join_group_info")
class JoinGroupInfoActivity : BizActivity() {

    @JvmField
    @Autowired
    var server: String? = null

    @JvmField
    @Autowired
    var groupId: Long = 0L

    @JvmField
    @Autowired
    var inviterId: String? = null

    val binding by init { ActivityJoinGroupInfoBinding.inflate(layoutInflater) }
    val viewModel by viewModel<GroupViewModel>()

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        // The button stays disabled until onJoinResult reports that the user is not blocked.
        binding.btnJoinGroup.isEnabled = false
    }

    override fun initData() {
        viewModel.editedGroupInfo.observe(this, JoinGroupInfoObserver(this, 0))
        viewModel.muteState.observe(this, JoinGroupInfoObserver(this, 1))
        viewModel.loading.observe(this, JoinGroupLoadingObserver(this, 0))
        viewModel.joinResult.observe(this, JoinGroupLoadingObserver(this, 1))
        // A missing server is sent as an empty string to both calls.
        val url = server ?: ""
        viewModel.request<GroupInfoTO>(block = GroupInfoRequest2(viewModel, url, groupId))
        viewModel.launch { viewModel.checkBlacklistCoroutine(url, groupId) }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.btnJoinGroup.setOnClickListener {
            // Each tap sends another join request, and a null server or inviter is sent as an
            // empty string.
            viewModel.request<Any>(block = JoinGroupRequest(viewModel, server ?: "", groupId, inviterId ?: ""))
        }
    }

    companion object {

        @JvmStatic
        fun onLoadingChanged(activity: JoinGroupInfoActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        /** Shows the group's public information. */
        @JvmStatic
        fun onGroupInfoLoaded(activity: JoinGroupInfoActivity, group: GroupInfoTO) {
            activity.binding.run {
                ivAvatar.load(group.avatar, R.drawable.contacts_avatar_placeholder)
                // Here publicName is shown first, and name is used only when publicName is empty.
                tvGroupName.text = group.publicName.ifEmpty { group.name }
                tvMarkId.text = activity.getString(R.string.contacts_group_mark_id, group.markId)
                tvMemberNum.text = activity.getString(R.string.contacts_group_member_num, group.memberNum)
            }
        }

        /** [inBlacklist]: the group has blocked this user, who cannot join. */
        @JvmStatic
        fun onJoinResult(activity: JoinGroupInfoActivity, inBlacklist: Boolean) {
            // The button's state follows each result, so a later false enables it again.
            activity.binding.btnJoinGroup.isEnabled = !inBlacklist
            if (inBlacklist) activity.toast(R.string.contacts_tips_in_group_blacklist)
        }

        /** Joined: opens the group's chat. */
        @JvmStatic
        fun onJoinEvent(activity: JoinGroupInfoActivity, result: Any?) {
            // result is not read. The chat opens with channelType 1 and the group id as a decimal
            // string, so 1024 becomes "1024".
            ARouter.getInstance().build("/main/chat")
                .withInt("channelType", 1)
                .withString("address", activity.groupId.toString())
                .navigation(activity)
            // Closing this screen keeps it out of the back stack behind the chat.
            activity.finish()
        }
    }
}
