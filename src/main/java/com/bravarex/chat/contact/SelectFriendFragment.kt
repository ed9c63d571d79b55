/*
 * A friend list whose rows can be selected, built on UserListFragment. It loads friends through
 * the shared viewModel and shows a custom view when the list is empty. The users passed in the
 * "selectUsers" argument are kept in selectedUsers.
 */
package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import com.bravarex.chat.databinding.LayoutEmptyFriendsListBinding

class SelectFriendFragment : UserListFragment() {

    val selectable = true

    var selectedUsers: List<String>? = null

    override fun isSelectable(): Boolean = selectable

    override fun loadFriends() {
        viewModel.loadFriendList()
    }

    override fun initData() {
        super.initData()
        // Each update replaces the adapter's whole list. Using viewLifecycleOwner stops updates
        // once the view is destroyed.
        viewModel.friends.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
        // The load is started after the observer is registered.
        loadFriends()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val extra = arguments?.getSerializable("selectUsers")
        // Any ArrayList is accepted as a list of strings without checking its elements, and any
        // other type gives null.
        selectedUsers = if (extra is ArrayList<*>) extra as ArrayList<String> else null
        LayoutEmptyFriendsListBinding.inflate(layoutInflater).let {
            val emptyView = it.root
            it.inviteFriendsText.setOnClickListener { }
            // The empty view is shown by the adapter while the list has no rows.
            adapter.setEmptyView(emptyView)
            adapter.animationEnable = false
        }
    }
}
