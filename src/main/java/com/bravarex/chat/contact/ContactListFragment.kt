/*
 * Shows the contact list. It loads friends through the request helper and fills the adapter from
 * friendsPrimary, sorted by the inherited comparator. Tapping a row opens that contact's detail
 * page. When the list is empty, an invite view is shown whose text starts the QR code action.
 */
package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutEmptyFriendsListBinding
import com.seltavex.architecture.mvvm.request
import app.chat.listener.FetchFriendListRequest
import app.chat.listener.ShortcutClickListener

/**
 * 通讯录列表
 */
@Route(path = "/main/contact_list")
class ContactListFragment : UserListFragment() {

    override fun loadFriends() {
        viewModel.request(block = FetchFriendListRequest(viewModel))
    }

    override fun initData() {
        super.initData()
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed; every
        // update replaces the whole list.
        viewModel.friendsPrimary.observe(viewLifecycleOwner) { adapter.setList(it.sortedWith(comparator)) }
        loadFriends()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        adapter.addChildClickViewIds(R.id.ll_item)
        adapter.setOnItemChildClickListener { _, _, position ->
            ARouter.getInstance().build("/main/contact_info").withString("address", adapter.getItem(position).address).navigation()
        }

        val bind = LayoutEmptyFriendsListBinding.inflate(layoutInflater)
        bind.inviteFriendsText.setOnClickListener(ShortcutClickListener.qrCodeClick)
        // Lets the footer stay visible alongside the empty view.
        adapter.footerWithEmptyEnable = true
        adapter.setEmptyView(bind.root)
    }

    companion object {
        public const val listType = 0
    }


}
