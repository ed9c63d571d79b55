/*
 * Hosts the dapp explore screen routed at /main/find: a RecyclerView laid out by vlayout's
 * VirtualLayoutManager and backed by a DelegateAdapter, with data coming from ExploreViewModel.
 * initView sets up the layout manager, a view pool and the still-empty adapter. It then registers
 * a DispatchObserver for this fragment on the explore state and starts ExploreAllLoader.loadAll in
 * the view model's scope. The back, likes, search and scan controls are bound across initView and
 * setEvent.
 */
package com.bravarex.chat.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.data.repo.ExploreViewModel
import com.bravarex.chat.databinding.FragmentSearchDappBinding
import com.seltavex.architecture.di.getRootScope
import app.business.ExploreAllLoader
import app.chat.conversation.SessionListNavClickListener
import app.chat.listener.ShortcutClickListener
import app.click.RouteClickListener
import observers.DispatchObserver
import kotlinx.coroutines.launch

@Route(path = "/main/find")
class SearchDappFragment : BizFragment() {
    val binding by BizFragment.FragmentBindingDelegate(FragmentSearchDappBinding::class.java, this)
    /**
     * The model is resolved from the root DI scope on first access only. LazyThreadSafetyMode.NONE
     * does no locking, so that first access is expected on one thread.
     */
    private val viewModel: ExploreViewModel by getRootScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<ExploreViewModel>() }
    }
    // 2个列
    private val columnCount = 2

    /**
     * The request code of the scan screen opened from the title bar. The scan screen routes the
     * code it reads itself (forceReturn false), so no result comes back under it.
     */
    val scanRequestCode = 1001
    override fun getContentView(): View {
        return binding.root
    }

    override fun initData() {
    }

    private lateinit var virtualLayoutManager: VirtualLayoutManager
    lateinit var delegateAdapter: DelegateAdapter
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.setOnLeftClickListener{ onBackPressedSupport() }
        viewModel.exploreStateLiveData.observe(viewLifecycleOwner, DispatchObserver(this))
        // All list setup is skipped when the fragment has no context, which leaves both lateinit
        // fields unset.
        context?.apply {
            virtualLayoutManager = VirtualLayoutManager(this)
            binding.listView.layoutManager = virtualLayoutManager
            recycledViewPool = RecyclerView.RecycledViewPool()
            binding.listView.setRecycledViewPool(recycledViewPool)
            // View type 0 may keep up to 10 recycled holders in this pool; other types keep the
            // pool's default limit.
            recycledViewPool?.setMaxRecycledViews(0, 10)
            delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
            binding.listView.adapter = delegateAdapter
            //不存数据显示loadingBar
            if (viewModel.exploreStateLiveData.value == null) {
                // The bar is shown only when no state has been posted yet, so a return to the
                // screen with cached state shows no bar.
                binding.loading.visibility = View.VISIBLE
            }
            // The load runs in viewModelScope, so it lives as long as the view model rather than
            // this view, and its results arrive through exploreStateLiveData.
            viewModel.viewModelScope.launch {
                with(ExploreAllLoader(viewModel)) { loadAll() }
            }
        }
        binding.likesIcon.setOnClickListener(ShortcutClickListener.dappLikeClick)
    }

    override fun setEvent() {
        binding.searchText.setOnClickListener(SessionListNavClickListener.searchClick)
        // Unlike the category headers, which pass their bean, this listener is given the fragment
        // itself.
        binding.scanIcon.setOnClickListener(RouteClickListener(this))
    }

}
