/*
 * Hosts the server list in selectable mode and hands the tapped group back to the caller as an
 * activity result. The title bar's right button opens the server management screen for a result,
 * and any return from that screen reloads the group list.
 */
package com.bravarex.chat.contact

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityChooseServerGroupBinding
import com.bravarex.chat.vm.ServerManageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/choose_server_group")
class ChooseServerGroupActivity : BizActivity() {

    override val darkStatusColor: Boolean = true

    private val viewModel by viewModel<ServerManageViewModel>()

    private val binding by init {
        ActivityChooseServerGroupBinding.inflate(layoutInflater)
    }

    override fun getRoot(): View = binding.root

    override fun initData() {
    }

    override fun initView() {
        val fragment = ChatServerListFragment.newInstance(true)
        // -1 is RESULT_OK; the group travels under the serverInfo extra.
        fragment.onServerSelected = {
            setResult(-1, Intent().putExtra("serverInfo", it))
            finish()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fcv_container, fragment)
        transaction.commit()
    }

    /**
     * Reloads on every return, whatever the request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.getServerGroupList()
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }
        binding.titleBar.setOnRightClickListener {
            // Started with request code 0, so closing that screen lands in onActivityResult.
            ARouter.getInstance()
                .build("/main/server_manage").navigation(this, 0)
        }
    }

}
