package com.bravarex.chat.contact

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.ChatAvatarView
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.databinding.FragmentUserListBinding
import com.seltavex.architecture.ext.load
import com.bravarex.chat.widget.SideBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 用户列表：按首字母分组的好友列表，右侧字母索引；子类决定数据来源（好友、黑名单、可选好友）。
 */
open class UserListFragment : BizFragment() {

    val binding by BizFragment.FragmentBindingDelegate(FragmentUserListBinding::class.java, this)

    @get:JvmName("contactListViewModel")
    val viewModel: ContactListViewModel by viewModel()

    /** The rows shown, in display order; the letter index searches it. */
    @JvmField
    val dataList: MutableList<FriendUser> = arrayListOf()

    @JvmField
    var manager: LinearLayoutManager? = null

    /** Tick state by user id in selectable mode. */
    val checkedStates: MutableMap<String, Boolean> = linkedMapOf()

    /** Called when a row is ticked or unticked in selectable mode. */
    var onSelectChanged: ((FriendUser, Boolean) -> Unit)? = null

    /** The row listener's name for [onSelectChanged]. */
    val onCheckChanged: ((FriendUser, Boolean) -> Unit)? get() = onSelectChanged

    /** Sorts by first letter, "#" last, then by the shown name. */
    val comparator: Comparator<FriendUser> = Comparator { a, b ->
        val la = a.firstLetter
        val lb = b.firstLetter
        when {
            la == lb -> a.displayName.compareTo(b.displayName, ignoreCase = true)
            la == "#" -> 1
            lb == "#" -> -1
            else -> la.compareTo(lb)
        }
    }

    /** The letter order under the listeners' name for it. */
    val sideBar: Comparator<FriendUser> get() = comparator

    @get:JvmName("friendAdapter")
    lateinit var adapter: BaseQuickAdapter<FriendUser, BaseViewHolder>

    /** The listeners' names for the tick states and the rows. */
    val selectedMap: MutableMap<String, Boolean> get() = checkedStates
    val items: MutableList<FriendUser> get() = dataList

    override fun createContentView(): View = binding.root

    fun getViewModel(): ContactListViewModel = viewModel

    fun getAdapter(): BaseQuickAdapter<FriendUser, BaseViewHolder> = adapter

    open fun isSelectable(): Boolean = false

    /** Reads the users of this list from the server (the database then updates the list). */
    open fun loadFriends() {
        viewModel.loadFriendList()
    }

    /** Pull to refresh reloads through here. */
    open fun loadData() {
        loadFriends()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(requireContext())
        manager = layoutManager
        binding.friendsList.layoutManager = layoutManager
        adapter = object : BaseQuickAdapter<FriendUser, BaseViewHolder>(R.layout.item_chat_contact, dataList) {
            override fun convert(holder: BaseViewHolder, item: FriendUser) {
                // A letter header shows only on the first row of each letter.
                val position = holder.layoutPosition - headerLayoutCount
                val previous = data.getOrNull(position - 1)
                holder.setGone(R.id.tag, previous != null && previous.firstLetter == item.firstLetter)
                holder.setText(R.id.tag, item.firstLetter)
                holder.getView<ChatAvatarView>(R.id.iv_avatar).load(item.displayImage, R.drawable.contacts_avatar_placeholder)
                holder.setText(R.id.tv_name, item.displayName)
                holder.setGone(R.id.tv_identification, true)
                val checkBox = holder.getView<CheckBox>(R.id.cb_select)
                holder.setGone(R.id.cb_select, !isSelectable())
                if (isSelectable()) {
                    checkBox.isChecked = checkedStates[item.id] == true
                    checkBox.setOnClickListener {
                        checkedStates[item.id] = checkBox.isChecked
                        onCheckChanged?.invoke(item, checkBox.isChecked)
                    }
                }
            }
        }
        binding.friendsList.adapter = adapter
        binding.sideBar.setTextView(binding.dialog)
        binding.sideBar.setOnTouchingLetterChangedListener(object : SideBar.SideBarListener {
            override fun onLetterSelected(letter: String) {
                scrollToLetter(letter)
            }
        })
        binding.refreshLayout.setOnRefreshListener { loadData() }
    }

    /** Scrolls the first user of [letter] to the top; no user of that letter leaves the list as it is. */
    fun scrollToLetter(letter: String) {
        val position = dataList.indexOfFirst { it.firstLetter == letter }
        if (position != -1) manager?.scrollToPositionWithOffset(position + adapter.headerLayoutCount, 0)
    }

    /** Ticks or unticks [user] (as a tap on its row does) and tells [onSelectChanged]. */
    fun selectUser(user: FriendUser) {
        val selected = checkedStates[user.id] != true
        checkedStates[user.id] = selected
        adapter.notifyItemChanged(adapter.getItemPosition(user) + adapter.headerLayoutCount)
        onSelectChanged?.invoke(user, selected)
    }
}
