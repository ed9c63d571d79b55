package com.bravarex.chat.contact

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityServerManagementBinding
import com.bravarex.chat.login.ServerListFragment
import com.bravarex.chat.vm.ServerManageViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 服务器管理：聊天服务器分组与合约服务器两页；聊天服务器分组可新增、编辑、删除（行点击进入编辑）。
 * Whoever opened it reloads its lists when it closes.
 */
@Route(path = "/main/server_manage")
class ServerManagementActivity : BizActivity() {

    private val binding by init { ActivityServerManagementBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        val titles = listOf(getString(R.string.contacts_chat_servers), getString(R.string.contacts_contract_servers))
        val fragments = listOf<Fragment>(ChatServerListFragment.newInstance(false), ServerListFragment.newInstance())
        binding.vpServer.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setViewPager(binding.vpServer)
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
        // Adds a chat server group; the group screen of a row is opened with the same request code.
        binding.ctbTitle.setOnRightClickListener {
            ARouter.getInstance().build("/main/add_server_group").navigation(this, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The group screen closes with RESULT_OK after an add, edit or delete: the chat server page reloads.
        if (requestCode == 100 && resultCode == RESULT_OK) getViewModel<ServerManageViewModel>().getServerGroupList()
    }
}
