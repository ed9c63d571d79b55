/*
 * Lets the user pick one group member, either to make them an admin or, when changeOwner is set,
 * to hand them ownership. initView injects the route params, titles the screen and closes it when
 * groupInfo is missing. Otherwise it hosts GroupUserListFragment in single mode, so each tap
 * reaches onUserClick here. The tap sends the matching request, and onAdminSet shows a toast and
 * closes the screen once either result LiveData reports.
 */
package com.bravarex.chat.group

import com.seltavex.architecture.mvvm.Loading
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.databinding.ActivitySetAdminBinding
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.request
import app.group.action.ChangeOwnerRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择群成员：设为管理员，或（[changeOwner]）转让群主。只列出普通成员，不含自己。
 * Route params: [groupInfo], [changeOwner].
 */
@Route(path = "/main/set_admin")
class SetAdminActivity : BizActivity() {

    @JvmField
    @Autowired
    var groupInfo: GroupInfo? = null

    @JvmField
    @Autowired
    var changeOwner: Boolean = false

    private val binding by init { ActivitySetAdminBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<GroupViewModel>()

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        binding.tvTitle.setText(if (changeOwner) R.string.contacts_change_owner else R.string.contacts_add_admin)
        binding.chatSearch.visibility = View.GONE
        binding.ivSearch.visibility = View.GONE
        // This check runs after the title is set, so a missing group closes the screen before the
        // list is added.
        val group = groupInfo ?: return finish()
        // maxRole 0 and excludeSelf true reach the list's filters as fragment arguments.
        val fragment = GroupUserListFragment.newInstance(group.gid, GroupUserListFragment.ACTION_SINGLE, 0, true)
        fragment.onUserClick = { user ->
            if (changeOwner) {
                viewModel.request<Any>(block = ChangeOwnerRequest(viewModel, group.gid, user.address))
            } else {
                // Role 1 is what the member list labels admin, and 2 is owner.
                viewModel.setMemberRole(group.gid, user.address, 1)
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.fcv_container, fragment).commit()
    }

    override fun initData() {
        viewModel.loading.observe(this) { setupLoading(it) }
        // A new owner reports through quitResult, a new admin through transferResult.
        viewModel.quitResult.observe(this) { onAdminSet(this, it) }
        viewModel.transferResult.observe(this) { onAdminSet(this, it) }
    }

    override fun setEvent() {
        binding.ivBack.setOnClickListener { finish() }
    }

    companion object {
        /** Shows or hides the loading state of a request. */
        @JvmStatic
        fun onLoadingChanged(activity: SetAdminActivity, loading: Loading) = activity.setupLoading(loading)

        /** Done: tells so and closes. */
        @JvmStatic
        fun onAdminSet(activity: SetAdminActivity, result: Any?) {
            // result is not read. The text follows changeOwner, and the screen closes on any
            // value.
            activity.toast(if (activity.changeOwner) R.string.contacts_tips_owner_changed else R.string.contacts_tips_admin_set)
            activity.finish()
        }
    }
}
