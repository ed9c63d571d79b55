/*
 * Shows local search results for a single scope. The scope is 0 for contacts, 1 for rooms and 2
 * for chat logs. initView lets ARouter inject scope and initResult from the fragment arguments,
 * sets the header text and subscribes to the shared view model. initData builds the adapter and
 * shows the injected list, so it relies on that injection having run first. Later results pass
 * through showResults, which switches between the result list and the empty view.
 */
package com.bravarex.chat.search

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.HighlightTextView
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.databinding.FragmentSearchResultScopedBinding
import com.bravarex.widget.divider.RecyclerViewDivider
import app.helper.BizUtils
import androidx.camera.core.impl.utils.futures.a_2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import utils.TimeFormatter

/**
 * 搜索结果展示-范围内页面
 */
class SearchResultScopedFragment : BizFragment() {

    /**
     * Picks both the header string and how convert binds each row. Values other than 0, 1 and 2
     * leave the header as laid out and the rows unbound.
     */
    @JvmField
    @Autowired
    var scope: Int = 0

    /**
     * Parsed from the "initResult" argument. It stays null when no SerializationService is
     * available, and showResults then treats it as a blank result rather than an empty one.
     */
    @JvmField
    @Autowired
    var initResult: List<SearchResult>? = null

    // Shared with the host activity
    val viewModel: SearchLocalViewModel by lazy { requireActivity().getViewModel() }

    private val binding by BizFragment.FragmentBindingDelegate(FragmentSearchResultScopedBinding::class.java, this)

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Three states: null, empty and filled. Only an empty list shows the empty view. Both null and
     * empty clear the adapter.
     */
    fun showResults(list: List<SearchResult>?) {
        when {
            list == null -> {
                binding.llResult.visibility = View.VISIBLE
                binding.llEmpty.root.visibility = View.GONE

                // Null keeps the result area visible but empties it, so the screen is blank
                // without the "no results" view.
                mAdapter.setList(null)
            }
            list.isEmpty() -> {
                binding.llResult.visibility = View.GONE
                binding.llEmpty.root.visibility = View.VISIBLE

                mAdapter.setList(null)
            }
            else -> {
                binding.llResult.visibility = View.VISIBLE
                binding.llEmpty.root.visibility = View.GONE

                mAdapter.setList(list)
            }
        }
    }

    /**
     * Assigned only in initData. Calling showResults before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BaseQuickAdapter<SearchResult, BaseViewHolder>

    override fun initData() {
        binding.scopedResultList.layoutManager = LinearLayoutManager(requireContext())
        binding.scopedResultList.addItemDecoration(RecyclerViewDivider(requireContext(), ContextCompat
                .getColor(requireContext(), R.color.biz_color_divider), 0.5f, 1))
        mAdapter = object : BaseQuickAdapter<SearchResult, BaseViewHolder>(R.layout.item_local_search_result_scoped) {
            override fun convert(holder: BaseViewHolder, item: SearchResult) {
                // Rows are bound by the fragment's scope, not by the item, so every row in one
                // fragment uses the same branch.
                when (scope) {
                    // rooms
                    1 -> {
                        Glide.with(requireContext()).load(item.avatar).apply(RequestOptions()
                                .placeholder(R.mipmap.default_avatar_room)).into(holder.getView<ImageView>(R.id.avatar))
                        holder.setVisible(R.id.desc, false)
                        holder.getView<HighlightTextView>(R.id.title).highlightSearchText(item.title, item.keywords)
                    }
                    // contacts
                    0 -> {
                        Glide.with(requireContext()).load(item.avatar).apply(RequestOptions()
                                .placeholder(R.mipmap.default_avatar_round)).into(holder.getView<ImageView>(R.id.avatar))
                        // The nickname line shows only when subTitle has text. It is wrapped in
                        // the nickname placeholder string and highlighted with the same keywords
                        // as the title.
                        holder.setVisible(R.id.desc, !item.subTitle.isNullOrEmpty())

                        if (!item.subTitle.isNullOrEmpty()) {
                            holder.getView<HighlightTextView>(R.id.desc)
                                    .highlightSearchText(getString(R.string.chat_tips_nickname_placeholder,
                                            item.subTitle), item.keywords)
                        }
                        holder.getView<HighlightTextView>(R.id.title).highlightSearchText(item.title, item.keywords)
                    }
                    // chat logs
                    2 -> {
                        // Chat-log rows need a non-null, non-empty chatLogs. A null list throws
                        // NullPointerException at the first !!, and an empty one fails on index 0.
                        // The placeholder avatar comes from the first log's channelType.
                        Glide.with(requireContext()).load(item.avatar).apply(RequestOptions()
                                .placeholder(BizUtils.getDefaultAvatar(item.chatLogs!![0].channelType))).into(holder.getView<ImageView>(R.id.avatar))
                        holder.getView<HighlightTextView>(R.id.title).highlightSearchText(item.title, item.keywords)
                        holder.setVisible(R.id.desc, true)
                        val log = item.chatLogs!![0]
                        // With one log the row shows its snippet and time. With three logs it
                        // shows the count string formatted with 3 and hides the time. The time
                        // view is set in both branches because holders are recycled.
                        if (item.chatLogs!!.size == 1) {
                            holder.setText(R.id.desc, log.matchSnippet)
                            holder.setVisible(R.id.time, true)
                            holder.setText(R.id.time, TimeFormatter.formatDatetime(requireContext(), log.datetime))
                        } else {
                            holder.setText(R.id.desc, getString(R.string.chat_tips_search_log_count,
                                    item.chatLogs!!.size))
                            holder.setVisible(R.id.time, false)
                        }
                    }
                }
            }
        }.apply {
            // The click handler routes by this fragment's scope.
            setOnItemClickListener(a_2(this@SearchResultScopedFragment))
        }
        binding.scopedResultList.adapter = mAdapter

        // The injected list is shown right away, before any view-model result arrives.
        showResults(initResult)
    }

    override fun setEvent() {
        // do nothing
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Fills scope and initResult from the arguments through the generated syringe. This must
        // come before anything reads those fields.
        ARouter.getInstance().inject(this)

        // Later results from the shared view model replace the injected initial list.
        // A result of an older keyword is dropped; a cleared search (null) keeps the list.
        viewModel.secondaryLiveData.observe(this) { wrapper ->
            if (wrapper == null) {
                showResults(null)
            } else if (wrapper.keywords == viewModel.keywordLiveData.value) {
                showResults(wrapper.list)
            }
        }
        // The header text follows the scope, matching the branches in convert.
        when (scope) {
            0 -> {
                binding.scopeText.setText(R.string.chat_tips_search_type1)
            }
            1 -> {
                binding.scopeText.setText(R.string.chat_tips_search_type2)
            }
            2 -> {
                binding.scopeText.setText(R.string.chat_tips_search_type3)
            }
        }
    }
}
