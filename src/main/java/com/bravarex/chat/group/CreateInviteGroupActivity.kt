package com.bravarex.chat.group

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.databinding.ActivityCreateInviteGroupBinding
import app.storage.DatabaseHolder

/**
 * 创建群聊 / 邀请群成员：先选聊天服务器（未给出 [server] 时），再选好友。
 * Route params: [server] (the chat server of the group), [groupId] (0: create a group, else
 * invite into that group), [selectFromOA] (pick from the organisation; not offered here).
 */
@Route(path = "/main/create_invite_group")
class CreateInviteGroupActivity : BizActivity() {

    @JvmField
    @Autowired
    var server: String? = null

    @JvmField
    @Autowired
    var groupId: Long = 0L

    @JvmField
    @Autowired
    var selectFromOA: Boolean = false

    private val binding by init { ActivityCreateInviteGroupBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
    }

    override fun initData() {
        if (groupId == 0L) {
            showSteps(arrayListOf())
            return
        }
        // Members of the group are shown as already chosen when inviting.
        val members = DatabaseHolder.database.groupUserDao().getGroupUsersByFlagLive(groupId)
        members.observe(this, object : Observer<List<GroupUser>?> {
            override fun onChanged(value: List<GroupUser>?) {
                members.removeObserver(this)
                showSteps(ArrayList(value.orEmpty().map { it.address }))
            }
        })
    }

    /** Starts the steps, at the friend step when the server is known. */
    private fun showSteps(groupUsers: ArrayList<String>) {
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fcv_container, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val navController = host.navController
        // Pick a chat server, then pick friends.
        val start = if (server.isNullOrEmpty()) R.id.contacts_select_group_server else R.id.selected_group_member
        val graph = navController.createGraph(R.id.contacts_create_invite_group, start) {
            fragment<SelectGroupServerFragment>(R.id.contacts_select_group_server)
            fragment<SelectGroupMemberFragment>(R.id.selected_group_member)
        }
        navController.setGraph(graph, bundleOf("server" to server, "groupId" to groupId, "groupUsers" to groupUsers))
    }

    override fun setEvent() {
    }
}
