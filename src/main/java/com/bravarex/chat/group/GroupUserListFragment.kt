/*
 * Shows a group's members with owner and admins on top and the other members grouped by first
 * letter, plus a letter side bar that jumps to a letter. newInstance stores the group id, action,
 * role limit and self flag as arguments. initView copies them into fields and builds the adapter
 * and side bar, and initData then fills the list. Each list received passes through
 * GroupUserRoleFilter and NonSelfUserFilter, which both receive the fragment, is sorted with
 * comparator, and replaces the adapter's data. Row taps go to a GroupUserClickListener built for
 * each row with a mode number, and ticked rows are checked against selectedUsers.
 */
package com.bravarex.chat.group

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.ChatAvatarView
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.databinding.FragmentGroupUserListBinding
import com.bravarex.chat.widget.SideBar
import com.seltavex.architecture.ext.load
import app.group.action.GroupUserClickListener
import app.group.action.GroupUserListCoroutine
import app.group.action.GroupUserRoleFilter
import app.group.action.NonSelfUserFilter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 群成员列表：群主、管理员在前，其余成员按首字母排列，右侧字母索引。
 * [action]: [ACTION_MULTI] ticks members ([members]), [ACTION_SINGLE] hands the tapped member to
 * [onUserClick], anything else opens the member's page. Only members whose role is at most
 * [maxRole] are listed; [excludeSelf] leaves the current user out.
 */
class GroupUserListFragment : BizFragment() {

    private val binding by BizFragment.FragmentBindingDelegate(FragmentGroupUserListBinding::class.java, this)
    private val viewModel: GroupViewModel by viewModel()

    /** The view model, for the row filters. */
    val viewModelData = MutableLiveData<GroupViewModel>()

    @JvmField
    var groupId: Long = 0L

    /** Role of the current user in the group (passed on to the member page). */
    @JvmField
    var role: Int = 0

    var action: String = ""

    var maxRole: Int = Int.MAX_VALUE

    var excludeSelf: Boolean = false

    /** Search keywords; null lists every member. */
    var keywords: String? = null

    /**
     * This listener is not part of the arguments, so the host must set it on the instance, as
     * SetAdminActivity does after newInstance.
     */
    @JvmField
    var onUserClick: ((GroupUser) -> Unit)? = null

    /** Members ticked in [ACTION_MULTI] mode. */
    @JvmField
    val selectedUsers: MutableList<GroupUser> = arrayListOf()

    /** The ticked members. */
    val members: List<GroupUser> get() = selectedUsers

    /** The rows shown, in display order. */
    val userList: List<GroupUser> get() = adapter.data

    /**
     * Both are lateinit and set in initView. Reading userList, or picking a letter on the side
     * bar, before then throws UninitializedPropertyAccessException.
     */
    lateinit var manager: LinearLayoutManager
    lateinit var adapter: BaseQuickAdapter<GroupUser, BaseViewHolder>

    /** Owner and admins first (higher role first), then members by first letter and name. */
    val comparator: Comparator<GroupUser> = Comparator { a, b ->
        when {
            // Subtracting the roles orders the higher role first: owner 2 against member 0 gives 0
            // - 2 = -2, so the owner comes first.
            a.role != b.role -> b.role - a.role
            a.firstLetter != b.firstLetter -> when {
                // By char code '#' sorts below letters, so it is moved to the end by hand: "#"
                // against "A" gives 1.
                a.firstLetter == "#" -> 1
                b.firstLetter == "#" -> -1
                else -> a.firstLetter.compareTo(b.firstLetter)
            }
            else -> a.displayName.compareTo(b.displayName, ignoreCase = true)
        }
    }

    override fun createContentView(): View = binding.root

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to group 0, no action, no role limit and self included.
        // newInstance always sets all four.
        groupId = arguments?.getLong(KEY_GROUP_ID) ?: 0L
        action = arguments?.getString(KEY_ACTION) ?: ""
        maxRole = arguments?.getInt(KEY_MAX_ROLE, Int.MAX_VALUE) ?: Int.MAX_VALUE
        excludeSelf = arguments?.getBoolean(KEY_EXCLUDE_SELF) ?: false
        viewModelData.value = viewModel

        manager = LinearLayoutManager(requireContext())
        binding.rvGroupUsers.layoutManager = manager
        adapter = object : BaseQuickAdapter<GroupUser, BaseViewHolder>(R.layout.item_chat_group_users, arrayListOf()) {
            override fun convert(holder: BaseViewHolder, item: GroupUser) {
                // Converts the holder's adapter position into an index in data, so the first row
                // finds no previous row.
                val position = holder.layoutPosition - headerLayoutCount
                val previous = data.getOrNull(position - 1)
                // Owner and admins have no letter header; a member's header shows on the first
                // member of each letter.
                holder.setGone(R.id.tag, item.role > 0 || (previous != null && previous.role == 0 && previous.firstLetter == item.firstLetter))
                holder.setText(R.id.tag, item.firstLetter)
                holder.getView<ChatAvatarView>(R.id.iv_avatar).load(item.displayImage, R.drawable.contacts_avatar_placeholder)
                holder.setText(R.id.tv_name, item.displayName)
                holder.setGone(R.id.tv_identification, true)
                holder.setGone(R.id.tv_role, item.role == 0)
                // This text is only seen when the label is visible: a role of 2 or more reads as
                // owner, and any other non-zero role reads as admin.
                holder.setText(R.id.tv_role, if (item.role >= ROLE_OWNER) R.string.contacts_group_owner else R.string.contacts_group_admin)
                val multi = action == ACTION_MULTI
                holder.setGone(R.id.cb_select, !multi)
                // The mode number is passed to GroupUserClickListener: 2 for multi, 1 for single,
                // 0 for anything else.
                val type = when (action) {
                    ACTION_MULTI -> 2
                    ACTION_SINGLE -> 1
                    else -> 0
                }
                val listener = GroupUserClickListener(this@GroupUserListFragment, item, type)
                if (multi) {
                    val checkBox = holder.getView<CheckBox>(R.id.cb_select)
                    // The check uses the list's contains, so ticks follow GroupUser's equals, and
                    // a rebound row gets its tick back.
                    checkBox.isChecked = item in selectedUsers
                    checkBox.setOnClickListener(listener)
                    holder.getView<View>(R.id.ll_item).setOnClickListener {
                        // A tap on the row flips the box before the same listener runs, just as a
                        // tap on the box does, so both paths see the new state.
                        checkBox.isChecked = !checkBox.isChecked
                        listener.onClick(it)
                    }
                } else {
                    holder.getView<View>(R.id.ll_item).setOnClickListener(listener)
                }
            }
        }
        binding.rvGroupUsers.adapter = adapter

        binding.sideBar.setTextView(binding.dialog)
        binding.sideBar.setOnTouchingLetterChangedListener(object : SideBar.SideBarListener {
            override fun onLetterSelected(letter: String) {
                // Only members are indexed by letter; owner and admins sit above them.
                val index = userList.indexOfFirst { it.role == 0 && it.firstLetter == letter }
                // Adding the adapter's header count turns a data index into a list position, and
                // offset 0 puts that row at the top. A letter with no members does nothing.
                if (index != -1) manager.scrollToPositionWithOffset(index + adapter.headerLayoutCount, 0)
            }
        })
    }

    override fun initData() {
        // The local members first, then the list is read again from the server.
        liveData(block = GroupUserListCoroutine(keywords, viewModel, groupId, true)).observe(viewLifecycleOwner) { users ->
            adapter.setList(users.orEmpty()
                .asSequence()
                .filter(GroupUserRoleFilter(this))
                .filter(NonSelfUserFilter(this))
                .sortedWith(comparator)
                .toList())
        }
    }

    companion object {
        const val ACTION_MULTI = "ACTION_MULTI"
        const val ACTION_SINGLE = "ACTION_SINGLE"
        const val ROLE_OWNER = 2

        private const val KEY_GROUP_ID = "groupId"
        private const val KEY_ACTION = "action"
        private const val KEY_MAX_ROLE = "maxRole"
        private const val KEY_EXCLUDE_SELF = "excludeSelf"

        @JvmStatic
        @JvmOverloads
        fun newInstance(gid: Long, action: String, maxRole: Int, excludeSelf: Boolean = false): GroupUserListFragment {
            val fragment = GroupUserListFragment()
            fragment.arguments = bundleOf(
                KEY_GROUP_ID to gid,
                KEY_ACTION to action,
                KEY_MAX_ROLE to maxRole,
                KEY_EXCLUDE_SELF to excludeSelf
            )
            return fragment
        }
    }
}
