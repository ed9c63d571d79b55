/*
 * Shows saved search keywords as a vertical list with dividers. initData observes every history
 * row from the DAO through a DispatchObserver tied to this fragment's lifecycle. initView builds
 * the BaseQuickAdapter that mAdapter exposes, starting from an empty list. Each row's delete icon
 * gets a MultiClickListener for its own item, row clicks go to a_2, and the clear button goes to
 * ClickDispatcher.
 */
package com.bravarex.chat.search

import android.view.View
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.core.data.model.SearchHistory
import com.bravarex.chat.databinding.FragmentSearchHistoryBinding
import com.bravarex.widget.divider.RecyclerViewDivider
import app.click.ClickDispatcher
import app.click2.MultiClickListener
import app.storage.DatabaseHolder
import observers.DispatchObserver
import androidx.camera.core.impl.utils.futures.a_2
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchHistoryFragment : BizFragment() {
    val binding by BizFragment.FragmentBindingDelegate(FragmentSearchHistoryBinding::class.java, this)
    lateinit var adapter: BaseQuickAdapter<SearchHistory, BaseViewHolder>
    val mAdapter get() = adapter
    /**
     * The view model is taken from the activity, so fragments of the same activity share one
     * instance.
     */
    val viewModel: SearchLocalViewModel by lazy { requireActivity().getViewModel<SearchLocalViewModel>() }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initData() {
        // run only supplies the view model as receiver. The LiveData itself comes straight from
        // DatabaseHolder's history DAO, and the view model's own members are not used.
        viewModel.run { DatabaseHolder.instance.searchHistoryDao().getAllHistory() }
                .observe(this, DispatchObserver(this))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.historyList.layoutManager = LinearLayoutManager(requireContext())
        binding.historyList.addItemDecoration(RecyclerViewDivider(
                requireContext(), ContextCompat.getColor(requireContext(), R.color.biz_color_divider), 0.5f, 1
        ))
        // The adapter starts with an empty ArrayList, so no rows appear until data is put into it.
        adapter = object : BaseQuickAdapter<SearchHistory, BaseViewHolder>(R.layout.item_local_search_history, ArrayList()) {
            override fun convert(holder: BaseViewHolder, item: SearchHistory) {
                holder.setText(R.id.tv_words, item.keywords)
                // A new listener is built on every bind so it always holds the item currently
                // shown in that row.
                holder.getView<View>(R.id.iv_delete)
                        .setOnClickListener(MultiClickListener(this@SearchHistoryFragment, item))
            }
        }
        adapter.setOnItemClickListener(a_2(this))
        binding.historyList.adapter = adapter
    }

    override fun setEvent() {
        binding.clearHistory.setOnClickListener(ClickDispatcher(this))
    }

}
