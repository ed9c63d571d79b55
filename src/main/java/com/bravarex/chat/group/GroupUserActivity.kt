/*
 * Lists every member of a group by hosting GroupUserListFragment, and opens the invite screen from
 * the add button. initView injects groupInfo and closes the screen when it is missing. It then
 * sets the title, hides the search views and places the fragment for the group's gid. The add
 * button reads groupInfo again at tap time.
 */
package com.bravarex.chat.group

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.core.data.po.getGroupRole
import com.bravarex.chat.databinding.ActivityGroupUserBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 群成员：全部成员（点击进入成员资料），右上角邀请新成员。Route param: [groupInfo].
 */
@Route(path = "/main/group_user")
class GroupUserActivity : BizActivity() {

    @JvmField
    @Autowired
    var groupInfo: GroupInfo? = null

    private val binding by init { ActivityGroupUserBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<GroupViewModel>()

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        // finish() returns Unit, so this line both closes the screen and skips the rest of
        // initView.
        val group = groupInfo ?: return finish()
        // The group's name is used unless it is empty, in which case publicName is shown.
        binding.tvGroupName.text = getString(R.string.contacts_group_members_title, group.name.ifEmpty { group.publicName }, group.memberNum)
        binding.chatSearch.visibility = View.GONE
        binding.ivSearch.visibility = View.GONE
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, GroupUserListFragment.newInstance(group.gid, "", Int.MAX_VALUE).apply { role = group.getGroupRole() })
            .commit()
    }

    override fun initData() {
        viewModel.loading.observe(this) { setupLoading(it) }
    }

    override fun setEvent() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivAdd.setOnClickListener {
            val group = groupInfo ?: return@setOnClickListener
            ARouter.getInstance().build("/main/create_invite_group")
                .withString("server", group.server?.address ?: "")
                .withLong("groupId", group.gid)
                .withBoolean("selectFromOA", group.groupType != 0)
                .navigation(this)
        }
    }
}
