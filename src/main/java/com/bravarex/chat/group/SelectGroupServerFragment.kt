/*
 * Hosts a server list fragment and, when a server is picked, navigates to the
 * selected_group_member destination, passing that server's value under the "server" key. initData
 * creates and attaches the list, and returning from server management reloads its server group
 * list.
 */
package com.bravarex.chat.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.contact.ChatServerListFragment
import com.bravarex.chat.contact.ServerManagementActivity
import com.bravarex.chat.databinding.FragmentSelectGroupServerBinding
import org.koin.android.ext.android.inject
import chat.session.LoginController

class SelectGroupServerFragment : BizFragment() {

    private val binding by BizFragment.FragmentBindingDelegate(FragmentSelectGroupServerBinding::class.java, this)
    private val service: LoginController by inject()
    private lateinit var severFragment: ChatServerListFragment

    override fun getRoot() = binding.root

    override fun initData() {
        severFragment = ChatServerListFragment.newInstance(true)
        severFragment.onServerSelected = {
            findNavController().navigate(
                R.id.selected_group_member, bundleOf("server" to it.value)
            )
        }
        // Replace swaps out whatever sits in server_container, so only this list fragment is shown
        // there, tagged with its class name.
        childFragmentManager.beginTransaction()
            .replace(R.id.server_container, severFragment, ChatServerListFragment::class.java.name)
            .commit()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Any result, whatever the request or result code, reloads the list's server groups;
     * severFragment is lateinit, so initData must have run first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refresh
        severFragment.viewModel.getServerGroupList()
    }

    override fun setEvent() {
        with(binding) {
            titleBar.setOnLeftClickListener { activity?.onBackPressed() }
            // Server management is opened for a result so that coming back triggers the reload in
            // onActivityResult.
            titleBar.setOnRightClickListener {
                startActivityForResult(
                    Intent(requireContext(), ServerManagementActivity::class.java), 0
                )
            }
        }
    }
}
