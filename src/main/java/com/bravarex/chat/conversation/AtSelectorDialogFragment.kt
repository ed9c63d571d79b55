package com.bravarex.chat.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.click.RouteClickListener
import app.storage.DatabaseHolder
import com.bravarex.chat.R
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.databinding.DialogAtSelectorBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravarex.chat.biz.widget.ChatAvatarView
import com.seltavex.architecture.ext.load
import observers.DispatchObserver
import searchutil.toSearchPattern

/**
 * Picks the member of the group [groupId] to mention after "@": the members (filtered by the
 * search box), or everyone ([atAllUser], the row above the list, with the member count). The
 * pick closes the sheet and goes to [onUserSelected]; cancel closes it with no pick.
 */
class AtSelectorDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: DialogAtSelectorBinding

    /** Hears the member picked (or [atAllUser]). */
    var onUserSelected: ((GroupUser?) -> Unit)? = null

    val groupId: Long get() = arguments?.getLong(KEY_GROUP_ID, 0L) ?: 0L

    /** "Everyone": the mention the receivers read as addressed to all members. */
    val atAllUser = MutableLiveData<GroupUser>()

    private val keywords = MutableLiveData("")

    /** The members of the group that match the search. */
    val members: LiveData<List<GroupUser>> by lazy {
        keywords.switchMap { words ->
            val dao = DatabaseHolder.getDatabase().groupUserDao()
            val source = if (words.isEmpty()) dao.getGroupUsersByFlagLive(groupId)
            else dao.searchGroupUsersLive(groupId, toSearchPattern(words), 1)
            source.switchMap { MutableLiveData(it ?: emptyList()) }
        }
    }

    private val adapter = object : BaseQuickAdapter<GroupUser, BaseViewHolder>(R.layout.chat_item_at_member) {
        override fun convert(holder: BaseViewHolder, item: GroupUser) {
            holder.setText(R.id.tv_name, item.displayName)
            holder.getViewOrNull<ChatAvatarView>(R.id.iv_avatar)?.load(item.avatar, R.drawable.chat_avatar_person)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAtSelectorBinding.inflate(inflater)
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@AtSelectorDialogFragment.adapter
        }
        // The list goes between the search box and the cancel row.
        binding.rootView.addView(list, binding.rootView.indexOfChild(binding.tvCancel),
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        atAllUser.value = GroupUser(groupId, AT_ALL, 0, 1, getString(R.string.chat_at_all), 0L, null, null, null, null)
        members.observe(viewLifecycleOwner, DispatchObserver(this))
        members.observe(viewLifecycleOwner) { adapter.setList(it) }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            onUserSelected?.invoke(adapter.data[position])
        }
        binding.llAtAll.setOnClickListener(RouteClickListener(this))
        binding.tvAtAll.setOnClickListener(RouteClickListener(this))
        binding.tvCancel.setOnClickListener(ClickDispatcher(this))
        binding.search.setOnTextChangeListener { keywords.value = it.trim() }
    }

    companion object {
        const val KEY_GROUP_ID = "groupId"

        /** The mention address of everyone in the group. */
        const val AT_ALL = "ALL"

        @JvmStatic
        fun newInstance(groupId: Long) = AtSelectorDialogFragment().apply {
            arguments = bundleOf(KEY_GROUP_ID to groupId)
        }
    }
}
