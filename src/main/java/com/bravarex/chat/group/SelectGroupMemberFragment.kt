/*
 * Picks friends either for a new group when groupId is 0 or for an invitation to an existing
 * group, reading server, groupId and groupUsers from the arguments. A child SelectFriendFragment
 * owns the friend list and reports each toggle through onSelectChanged. That callback mirrors the
 * toggle into selectedFriends, the horizontal strip, the count text and, in create mode, the
 * submit label. Tapping an avatar in the strip goes back through the child's selectUser, and
 * search text is pushed into the child's view model. Submit creates the group through
 * GroupViewModel or, when inviting, hands the click to ClickDispatcher.
 */
package com.bravarex.chat.group

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import app.click.ClickDispatcher
import app.group.action.InviteMembersObserver
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.contact.SelectFriendFragment
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.databinding.FragmentSelectGroupMemberBinding
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.util.KeyboardUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择群成员
 */
class SelectGroupMemberFragment : BizFragment() {

    val binding by BizFragment.FragmentBindingDelegate(FragmentSelectGroupMemberBinding::class.java, this)
    val viewModel by viewModel<GroupViewModel>()

    private var server = ""
    var groupId = 0L
    private var groupUsers: ArrayList<String>? = null
    val selectedFriends = mutableListOf<FriendUser>()
    private lateinit var selectFriendFragment: SelectFriendFragment
    /**
     * Assigned in initView; onSelectChanged uses it, so a toggle arriving before initView would
     * throw.
     */
    lateinit var selectAdapter: BaseQuickAdapter<FriendUser, BaseViewHolder>

    /** The listeners' names: the server, the friends picked and the friend list below. */
    val url: String get() = server
    val selectedUsers: List<FriendUser> get() = selectedFriends
    val fragment: SelectFriendFragment get() = selectFriendFragment

    override fun getRoot(): View = binding.root

    override fun initData() {
        // Back goes to the search view first, then to the navigation stack; the activity finishes
        // only when neither handles it.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!binding.searchView.onBackPressed() && !findNavController().popBackStack()) {
                activity?.finish()
            }
        }

        selectFriendFragment = SelectFriendFragment().apply {
            // Captures whatever groupUsers holds right now; initView assigns it from the
            // "groupUsers" argument.
            arguments = bundleOf("selectUsers" to groupUsers)
            // Inside apply, binding alone would be the friend list's own binding.
            onSelectChanged = { user, selected ->
                if (selected) {
                    selectedFriends.add(user)
                    // The new friend sits at the last index, so the third pick goes to index 2,
                    // and the strip scrolls to that index.
                    selectAdapter.notifyItemInserted(selectedFriends.size - 1)
                    this@SelectGroupMemberFragment.binding.selectedList.scrollToPosition(selectedFriends.size - 1)
                } else {
                    // A user not in the list gives -1 and nothing is removed, but the count text
                    // below is still rewritten.
                    val index = selectedFriends.indexOf(user)
                    if (index >= 0) {
                        selectedFriends.removeAt(index)
                        selectAdapter.notifyItemRemoved(index)
                    }
                }
                this@SelectGroupMemberFragment.binding.selectedCountText.text = "${selectedFriends.size}"
                if (groupId == 0L) {
                    if (selectedFriends.isEmpty()) {
                        this@SelectGroupMemberFragment.binding.submitText.setText(R.string.biz_skip)
                    } else {
                        this@SelectGroupMemberFragment.binding.submitText.setText(R.string.chat_action_create_group)
                    }
                }
            }
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fcv_container, selectFriendFragment)
            .commit()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        server = arguments?.getString("server") ?: ""
        // getLong returns 0 for a missing key, so a missing groupId means create mode.
        groupId = arguments?.getLong("groupId") ?: 0L
        // A missing argument, or one that is not an ArrayList, leaves groupUsers null.
        groupUsers = arguments?.getSerializable("groupUsers") as? ArrayList<String>
        if (groupId != 0L) {
            binding.titleBar.setTitle(getString(R.string.chat_title_invite_group_members))
            binding.submitText.setText(R.string.chat_action_invite)
        } else {
            binding.titleBar.setTitle(getString(R.string.chat_title_create_group))
            binding.submitText.setText(R.string.biz_skip)
        }

        binding.selectedList.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        // The strip is built over selectedFriends, so the insert and remove positions sent by
        // onSelectChanged are indices in that list.
        selectAdapter = object : BaseQuickAdapter<FriendUser, BaseViewHolder>(
            R.layout.item_select_contact, selectedFriends
        ) {
            override fun convert(holder: BaseViewHolder, item: FriendUser) {
                holder.getView<ImageView>(R.id.iv_avatar).load(
                    item.displayImage, R.mipmap.default_avatar_round
                )
                holder.itemView.setOnClickListener {
                    // A tap on a picked avatar passes the user back to the friend list instead of
                    // editing selectedFriends here.
                    selectFriendFragment.selectUser(item)
                }
            }
        }
        binding.selectedList.adapter = selectAdapter

        viewModel.run {
            loading.observe(viewLifecycleOwner) { setupLoading(it) }
            // Either result finishes the host activity whatever its value; an invitation tells
            // the group page (RESULT_OK) to read its members again.
            createGroupResult.observe(viewLifecycleOwner) { activity?.finish() }
            // A null invite result is passed on as Unit.
            inviteResult.observe(viewLifecycleOwner) { InviteMembersObserver(1, this@SelectGroupMemberFragment).onChanged(it ?: Unit) }
        }
    }

    override fun setEvent() {
        binding.run {
            titleBar.setOnLeftClickListener { activity?.onBackPressed() }
            titleBar.setOnRightClickListener {
                searchView.expand()
                // The keyboard is asked for 100 ms after the view expands rather than at once.
                searchView.postDelayed({ KeyboardUtils.showKeyboard(searchView.focusView) }, 100L)
            }
            searchView.setOnSearchCancelListener(object : ChatSearchView.OnSearchCancelListener {
                override fun onSearchCancel() {
                    KeyboardUtils.hideKeyboard(searchView.focusView)
                    searchView.setText(null)
                    searchView.reduce()
                }
            })
            searchView.setOnTextChangeListener(object : ChatSearchView.OnTextChangeListener {
                override fun onTextChanged(s: String) {
                    // Each text change becomes the friend list's keyword, so filtering happens in
                    // that fragment's view model.
                    selectFriendFragment.viewModel.keyword.value = s
                }
            })
            submitText.setOnClickListener {
                // In create mode an empty selection still calls createGroup with an empty list,
                // which matches the skip label; an invitation with nobody ticked only says so.
                val users = selectedFriends.map { friend -> friend.address }
                if (groupId != 0L) {
                    // The invite path leaves users unused and passes the click and this fragment
                    // to ClickDispatcher.
                    ClickDispatcher(this@SelectGroupMemberFragment).onClick(it)
                } else {
                    viewModel.createGroup(server, users)
                }
            }
        }
    }
}
