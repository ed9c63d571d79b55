/*
 * Draws the latest search results in three sections: searchScope 0 as friends, 1 as groups and 2
 * as chat logs. It gets SearchLocalViewModel from the activity, so it reads results that the view
 * model posts. initView draws whatever result is already held, and setEvent observes later
 * updates. showResults groups the list by scope and keeps up to four items per scope. It then
 * rebuilds each section's rows after that section's first child, shows at most three rows, and
 * shows a "more" view when a fourth item exists. bindItem fills each row according to its scope.
 */
package com.bravarex.chat.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.databinding.FragmentSearchResultBinding
import com.bravarex.chat.databinding.ItemLocalSearchResultBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.chat.listener.ActionClickListener
import app.click.RouteClickListener
import app.click2.MultiClickListener
import app.helper.BizUtils
import app.listeners.ObserverAdapter
import app.listeners.SearchResultClickListener
import app.listeners.SearchResultClickListener2
import app.ui.TimeFormat
import app.listeners.ViewModelOwnerProvider1
import kotlin.math.min

class SearchResultFragment : BizFragment() {

    /**
     * The view model is requested against the activity rather than this fragment.
     */
    val viewModel by lazy {
        val activity = requireActivity()
        activity.getViewModel(null, null, ViewModelOwnerProvider1(activity), SearchLocalViewModel::class, null)
    }

    /**
     * Each list holds at most four items of one scope and is cleared and refilled on every
     * non-empty showResults call.
     */
    private val localResults = ArrayList<SearchResult>()
    private val groupResults = ArrayList<SearchResult>()
    private val logResults = ArrayList<SearchResult>()

    private val binding by FragmentBindingDelegate(FragmentSearchResultBinding::class.java, this)

    override fun getRootView(): View {
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        showResults(viewModel.resultLiveData.value?.list)
    }

    override fun setEvent() {
        viewModel.resultLiveData.observe(this, ObserverAdapter(this))
    }

    override fun initData() {
    }

    @JvmName("setResults")
    fun showResults(resultList: List<SearchResult>?) {
        // A null list hides both the result and empty views. An empty list shows only the empty
        // view. A non-empty list shows only the results.
        if (resultList == null) {
            binding.llResult.isGone = true
            binding.llEmpty.root.isGone = true
        } else if (resultList.isEmpty()) {
            binding.llResult.isGone = true
            binding.llEmpty.root.isGone = false
        } else {
            binding.llResult.isGone = false
            binding.llEmpty.root.isGone = true

            // groupBy keeps the input order inside each scope, so the first four matches per scope
            // are kept.
            val set = resultList.groupBy {
                it.searchScope
            }

            localResults.clear()
            groupResults.clear()
            logResults.clear()

            // Taking four lets the section know there are more than three. For example, seven
            // friend matches give localResults size 4, which shows three rows plus the more view.
            set[0]?.take(4)?.let { localResults.addAll(it) }
            set[1]?.take(4)?.let { groupResults.addAll(it) }
            set[2]?.take(4)?.let { logResults.addAll(it) }

            run {
                // The first child stays. Index 1 is removed repeatedly because the indices shift
                // after each removal, so a childCount of 4 runs three removals and leaves one
                // child.
                val childCount = binding.llResultFriends.childCount

                for (position in 1 until childCount) {
                    binding.llResultFriends.removeViewAt(1)
                }
            }

            run {
                val childCount = binding.llResultGroups.childCount
                for (position in 1 until  childCount) {
                    binding.llResultGroups.removeViewAt(1)
                }
            }

            run {
                val childCount = binding.llResultLogs.childCount
                for (position in 1 until  childCount) {
                    binding.llResultLogs.removeViewAt(1)
                }
            }

            if (localResults.isEmpty()) {
                binding.llResultFriends.isGone = true
            } else {
                binding.llResultFriends.isGone = false
                // The more view is hidden when the size is three or less, which is only visible
                // with exactly four kept items.
                binding.tvFriendMore.isGone = localResults.size <= 3
                binding.tvFriendMore.setOnClickListener(SearchResultClickListener2(this@SearchResultFragment, 0))

                for (i in 0 until min(localResults.size, 3)) {
                    val itemBinding = ItemLocalSearchResultBinding.inflate(layoutInflater)
                    bindItem(itemBinding, localResults[i])
                    binding.llResultFriends.addView(itemBinding.root)
                }
            }

            if (groupResults.isEmpty()) {
                binding.llResultGroups.isGone = true
            } else {
                binding.llResultGroups.isGone = false
                binding.tvGroupMore.isGone = groupResults.size <= 3
                // The group more view uses RouteClickListener instead of the scope-indexed
                // listener the other sections use.
                binding.tvGroupMore.setOnClickListener(RouteClickListener(this))

                for (i in 0 until min(groupResults.size, 3)) {
                    val itemBinding = ItemLocalSearchResultBinding.inflate(layoutInflater)
                    bindItem(itemBinding, groupResults[i])
                    binding.llResultGroups.addView(itemBinding.root)
                }
            }

            if (logResults.isEmpty()) {
                binding.llResultLogs.isGone = true
            } else {
                binding.llResultLogs.isGone = false
                binding.tvLogMore.isGone = logResults.size <= 3
                binding.tvLogMore.setOnClickListener(SearchResultClickListener2(this@SearchResultFragment, 1))

                for (i in 0 until min(logResults.size, 3)) {
                    val itemBinding = ItemLocalSearchResultBinding.inflate(layoutInflater)
                    bindItem(itemBinding, logResults[i])
                    binding.llResultLogs.addView(itemBinding.root)
                }
            }
        }
    }

    // 好友，群聊，聊天记录
    private fun bindItem(itemBinding: ItemLocalSearchResultBinding, searchResult: SearchResult) {
        // Rows whose searchScope is not 0, 1 or 2 are added with nothing bound and no click
        // listener.
        when (searchResult.searchScope) {
            0 -> {
                Glide.with(this)
                        .load(searchResult.avatar)
                        .apply(RequestOptions().placeholder(R.mipmap.default_avatar_round))
                        .into(itemBinding.avatar)

                // The description shows only for a non-empty subTitle, wrapped in the nickname
                // placeholder string with the keyword highlighted.
                if (searchResult.subTitle == null || searchResult.subTitle.isNullOrEmpty()) {
                    itemBinding.desc.isGone = true
                } else {
                    itemBinding.desc.isGone = false
                    itemBinding.desc.highlightSearchText(getString(R.string.chat_tips_nickname_placeholder, searchResult.subTitle), searchResult.keywords)
                }

                itemBinding.title.highlightSearchText(searchResult.title, searchResult.keywords)

                itemBinding.root.setOnClickListener(SearchResultClickListener(searchResult, this@SearchResultFragment, 0))
            }
            1 -> {
                Glide.with(this)
                        .load(searchResult.avatar)
                        .apply(RequestOptions().placeholder(R.mipmap.default_avatar_room))
                        .into(itemBinding.avatar)

                itemBinding.desc.isGone = true
                itemBinding.title.highlightSearchText(searchResult.title, searchResult.keywords)

                itemBinding.root.setOnClickListener(SearchResultClickListener(searchResult, this@SearchResultFragment, 1))
            }
            // Scope 2 requires chatLogs to be non-null with at least one entry, because each !!
            // and [0] throws otherwise. The first log's channel type picks the placeholder avatar.
            2 -> {
                Glide.with(this)
                        .load(searchResult.avatar)
                        .apply(RequestOptions().placeholder(BizUtils.getDefaultAvatar(searchResult.chatLogs!![0].channelType)))
                        .into(itemBinding.avatar)

                itemBinding.title.highlightSearchText(searchResult.title, searchResult.keywords)

                itemBinding.desc.isGone = false
                val firstLog = searchResult.chatLogs!![0]

                // A single matching log shows its snippet and time, and a click goes to that log.
                // Several logs show a count and hide the time instead.
                if (searchResult.chatLogs!!.size == 1) {
                    itemBinding.desc.text = firstLog.matchSnippet
                    itemBinding.time.isGone = false
                    itemBinding.time.text = TimeFormat.formatTime(requireContext(), searchResult.chatLogs!![0].datetime)

                    itemBinding.root.setOnClickListener(MultiClickListener(firstLog, searchResult))
                } else {
                    itemBinding.desc.text = getString(R.string.chat_tips_search_log_count, searchResult.chatLogs!!.size)
                    itemBinding.time.isGone = true

                    itemBinding.root.setOnClickListener(ActionClickListener(firstLog, searchResult, this@SearchResultFragment))
                }
            }
        }
    }
}
