package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.j_2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.databinding.LayoutEmptyFriendsListBinding
import com.seltavex.architecture.mvvm.request
import app.net.connection.ObserverDispatcher
import app.chat.listener.FetchFriendListRequest
import app.chat.listener.ShortcutClickListener

/**
 * 通讯录列表
 */
@Route(path = "/main/contact_list")
class ContactListFragment : UserListFragment() {

    override fun loadFriends() {
        viewModel.request(request = FetchFriendListRequest(viewModel))
    }

    override fun initData() {
        super.initData()
        // Tied to the view lifecycle, so the observer goes away with the view and is not doubled
        // when the view is rebuilt.
        viewModel.friendsPrimary.observe(viewLifecycleOwner, ObserverDispatcher(this))
        loadFriends()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        adapter.a(R.id.ll_item)
        adapter.i = j_2(this)

        // Inflated without a parent; the invite click is wired before the view goes to the
        // adapter.
        val bind = LayoutEmptyFriendsListBinding.inflate(layoutInflater)
        bind.inviteFriendsText.setOnClickListener(ShortcutClickListener.inviteFriendsClick)
        adapter.b = true
        adapter.x(bind.root)
    }

    companion object {
        public const val listType = 0
    }


}
