package com.bravarex.chat.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.group.GroupListFragment

/**
 * One page per chat server: each page is the group list of that server's address. The owner
 * replaces [groupList] and calls notifyDataSetChanged; pages are keyed by the address, so a page
 * whose server left the list is dropped instead of showing another server's groups.
 */
class GroupPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val groupList: MutableList<ServerGroupInfo> = arrayListOf()

    override fun getItemCount(): Int = groupList.size

    override fun createFragment(position: Int): Fragment =
        GroupListFragment.newInstance(groupList[position].value)

    override fun getItemId(position: Int): Long = groupList[position].value.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        groupList.any { it.value.hashCode().toLong() == itemId }
}
