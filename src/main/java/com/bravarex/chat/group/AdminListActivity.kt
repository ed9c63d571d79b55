/*
 * Shows a group's owner and admins, and lets admins be demoted or added. initView injects the
 * groupInfo route extra and builds the list adapter. initData closes the screen when no group
 * arrived; otherwise it observes the stored group users with a role of at least 1 and asks the
 * repository for the group's member list. Every delivery of stored rows goes through
 * onAdminsChanged, which splits out the owner and refreshes the header, the admin count and the
 * list.
 */
package com.bravarex.chat.group

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.bravarex.chat.databinding.ActivityAdminListBinding
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.mvvm.Loading
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 群管理员：群主与管理员列表；群主可添加管理员、取消管理员。
 * Route param: [groupInfo].
 */
@Route(path = "/main/admin_list")
class AdminListActivity : BizActivity() {

    /**
     * Stays null when the extra is missing, and initData then closes the screen.
     */
    @JvmField
    @Autowired
    var groupInfo: GroupInfo? = null

    private val binding by init { ActivityAdminListBinding.inflate(layoutInflater) }
    val viewModel by viewModel<GroupViewModel>()

    /**
     * Assigned in initView; onAdminsChanged writes to it, so initView has to run before the first
     * list arrives.
     */
    private lateinit var adapter: BaseQuickAdapter<GroupUser, BaseViewHolder>

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        binding.rvAdmin.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseQuickAdapter<GroupUser, BaseViewHolder>(R.layout.item_group_admin_set, arrayListOf()) {
            override fun convert(holder: BaseViewHolder, item: GroupUser) {
                // The tag view is hidden on every row.
                holder.setGone(R.id.tag, true)
                holder.getView<ChatAvatarView>(R.id.iv_avatar).load(item.displayImage, R.drawable.contacts_avatar_placeholder)
                holder.setText(R.id.tv_name, item.displayName)
                // Role 0 makes the admin a member again.
                holder.getView<View>(R.id.iv_cancel_admin).setOnClickListener {
                    // With no groupInfo, the tap does nothing.
                    groupInfo?.let { viewModel.setMemberRole(it.gid, item.address, 0) }
                }
            }
        }
        binding.rvAdmin.adapter = adapter
    }

    override fun initData() {
        // finish() returns Unit, so this both closes the screen and skips registering the
        // observers and the request below.
        val group = groupInfo ?: return finish()
        viewModel.loading.observe(this) { onLoadingChanged(this, it) }
        // Owner and admins (role 1 and up) of the group, as stored; the server's list refreshes them.
        viewModel.chatDatabase.groupUserDao().getGroupUsersByRoleLive(group.gid, 1, 1).observe(this) { users ->
            onAdminsChanged(this, users)
        }
        viewModel.launch { viewModel.repository.getGroupUserList(null, group.gid) }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        binding.tvAddAdmin.setOnClickListener { onAdminClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onLoadingChanged(activity: AdminListActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        /** "Add admin" opens the member picker that makes admins. */
        @JvmStatic
        fun onAdminClick(activity: AdminListActivity, view: View?) {
            ARouter.getInstance().build("/main/set_admin")
                .withSerializable("groupInfo", activity.groupInfo)
                .withBoolean("changeOwner", false)
                .navigation(activity)
        }

        /** The owner on top, then the admins, with their count. */
        @JvmStatic
        fun onAdminsChanged(activity: AdminListActivity, users: List<GroupUser>?) {
            // Takes the first row whose role reaches ROLE_OWNER; with none, the owner name below
            // is set to null and the header shows no name.
            val owner = users.orEmpty().firstOrNull { it.role >= GroupUserListFragment.ROLE_OWNER }
            // Keeps roles from 1 up to, but not including, ROLE_OWNER. For example, an owner plus
            // three admins gives three rows here, and the owner never appears in the list.
            val admins = users.orEmpty().filter { it.role in 1 until GroupUserListFragment.ROLE_OWNER }
            activity.binding.ivOwnerAvatar.load(owner?.displayImage, R.drawable.contacts_avatar_placeholder)
            activity.binding.tvOwnerName.text = owner?.displayName
            // The count is the number of admin rows only, so the owner is not counted.
            activity.binding.tvAdminNum.text = activity.getString(R.string.contacts_admin_num, admins.size)
            activity.adapter.setList(admins)
        }
    }
}
