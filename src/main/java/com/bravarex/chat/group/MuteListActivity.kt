/*
 * Lists a group's muted members with the time left on each mute and a button that lifts it,
 * grouped by first letter with a letter side bar. initView injects groupId, then builds the
 * adapter and side bar. initData feeds the adapter from a liveData whose values come from
 * MuteGroupUserListBlock.emitMutedUsers. Each list received is sorted in onMuteListChanged, and
 * both the letter headers and onSideBarLetter depend on that order. formatMuteTime turns a mute's
 * end time into the text shown on each row.
 */
package com.bravarex.chat.group

import android.content.Context
import android.view.View
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.widget.ChatAvatarView
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.databinding.ActivityMuteListBinding
import com.bravarex.chat.widget.SideBar
import com.seltavex.architecture.ext.load
import com.seltavex.architecture.mvvm.Loading
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 禁言列表：仍在禁言中的成员与剩余时间，按首字母排列，右侧字母索引；可解除禁言。
 * Route param: [groupId].
 */
@Route(path = "/main/mute_list")
class MuteListActivity : BizActivity() {

    @JvmField
    @Autowired
    var groupId: Long = 0L

    private val binding by init { ActivityMuteListBinding.inflate(layoutInflater) }
    val viewModel by viewModel<GroupViewModel>()

    private lateinit var manager: LinearLayoutManager
    private lateinit var adapter: BaseQuickAdapter<GroupUser, BaseViewHolder>

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        manager = LinearLayoutManager(this)
        binding.rvMute.layoutManager = manager
        adapter = object : BaseQuickAdapter<GroupUser, BaseViewHolder>(R.layout.item_mute_group_users, arrayListOf()) {
            override fun convert(holder: BaseViewHolder, item: GroupUser) {
                val previous = data.getOrNull(holder.layoutPosition - headerLayoutCount - 1)
                // The header shows only on the first member of each letter, which holds because
                // onMuteListChanged keeps each letter together.
                holder.setGone(R.id.tag, previous != null && previous.firstLetter == item.firstLetter)
                holder.setText(R.id.tag, item.firstLetter)
                holder.getView<ChatAvatarView>(R.id.iv_avatar).load(item.displayImage, R.drawable.contacts_avatar_placeholder)
                holder.setText(R.id.tv_name, item.displayName)
                // The time left is worked out when the row is bound and does not count down until
                // the row is bound again.
                holder.setText(R.id.tv_mute_time, formatMuteTime(context, item.muteTime, System.currentTimeMillis()))
                // A mute time of 0 lifts the mute.
                holder.getView<View>(R.id.iv_cancel_mute).setOnClickListener {
                    viewModel.muteMembers(groupId, 0L, listOf(item.address))
                }
            }
        }
        binding.rvMute.adapter = adapter
        binding.sideBar.setTextView(binding.dialog)
        binding.sideBar.setOnTouchingLetterChangedListener(object : SideBar.SideBarListener {
            override fun onLetterSelected(letter: String) {
                onSideBarLetter(this@MuteListActivity, letter)
            }
        })
    }

    override fun initData() {
        viewModel.loading.observe(this) { onLoadingChanged(this, it) }
        val block = MuteGroupUserListBlock(viewModel, groupId)
        // Each list the block emits replaces the adapter's data through onMuteListChanged.
        liveData<List<GroupUser>> { with(block) { emitMutedUsers() } }.observe(this) { onMuteListChanged(this, it) }
    }

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { finish() }
    }

    companion object {

        /** A mute time this far ahead (or more) counts as for ever. */
        const val FOREVER = 365L * 24 * 60 * 60 * 1000 * 10

        @JvmStatic
        fun onLoadingChanged(activity: MuteListActivity, loading: Loading) {
            activity.setupLoading(loading)
        }

        @JvmStatic
        fun onMuteListChanged(activity: MuteListActivity, users: List<GroupUser>) {
            // Sorts "#" last (false before true), then by letter, then by displayName with case
            // counted, unlike the member list, which ignores case.
            activity.adapter.setList(users.sortedWith(compareBy<GroupUser>({ it.firstLetter == "#" }, { it.firstLetter }, { it.displayName })))
        }

        /** Scrolls the first muted member of [letter] to the top. */
        @JvmStatic
        fun onSideBarLetter(activity: MuteListActivity, letter: String) {
            // Only the first matching row is looked up, because the sort keeps the rest of that
            // letter right below it. A letter with no row does nothing.
            val index = activity.adapter.data.indexOfFirst { it.firstLetter == letter }
            if (index != -1) activity.manager.scrollToPositionWithOffset(index + activity.adapter.headerLayoutCount, 0)
        }

        /**
         * The time left of a mute ending at [muteTime] (ms) seen at [now]: "for ever" for ten years
         * or more, else days, hours and minutes (at least one minute).
         */
        @JvmStatic
        fun formatMuteTime(context: Context, muteTime: Long, now: Long): String {
            val left = muteTime - now
            if (left >= FOREVER) return context.getString(R.string.contacts_mute_forever)
            // Rounds up to whole minutes, with at least 1: 90,000 ms gives 149,999 / 60,000 = 2,
            // and an end time already passed gives 1.
            val minutes = maxOf(1L, (left + 59_999) / 60_000)
            val days = minutes / (24 * 60)
            val hours = minutes % (24 * 60) / 60
            val mins = minutes % 60
            // For example, 1,590 minutes (26.5 h) gives days 1, hours 150 / 60 = 2 and mins 30, so
            // the days text shows 1 and 2 and drops the minutes. 125 minutes gives hours 2 and
            // mins 5.
            return when {
                days > 0 -> context.getString(R.string.contacts_mute_days, days, hours)
                hours > 0 -> context.getString(R.string.contacts_mute_hours, hours, mins)
                else -> context.getString(R.string.contacts_mute_minutes, mins)
            }
        }
    }
}
