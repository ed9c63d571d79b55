/*
 * Shows the blocked users in the shared user list and is reachable at the route /main/block_list.
 * initData observes friendsSecondary and then calls loadData, whose request result also replaces
 * the adapter's list, so the list can be filled from both paths. Tapping an item does nothing, and
 * an empty list shows its own layout.
 */
package com.bravarex.chat.bean.mnem

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.contact.UserListFragment
import com.seltavex.architecture.mvvm.request

@Route(path = "/main/block_list")
class BlockListFragment : UserListFragment() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun initData() {
        super.initData()
        // loadData stores the blocked users (flag 2) in the database, and friendsSecondary hands
        // them to the adapter.
        getViewModel().friendsSecondary.observe(viewLifecycleOwner) { getAdapter().setList(it) }
        loadData()
    }

    override fun initView(view: View, bundle: Bundle?) {
        super.initView(view, bundle)
        getAdapter().addChildClickViewIds(R.id.ll_item)
        // A no-op listener, so a tap on an item opens nothing from this screen.
        getAdapter().setOnItemClickListener { _, _, _ -> }
        getAdapter().setEmptyView(R.layout.layout_empty_block_list)
    }

    override fun loadData() {
        val model = getViewModel()
        model.request {
            onRequest { model.getBlockList() }
            onSuccess { getAdapter().setList(it) }
        }
    }
}
