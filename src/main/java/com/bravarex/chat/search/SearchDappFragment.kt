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
import app.business.ExploreUiState
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bravarex.chat.R
import com.bravarex.chat.adapter.ExploreBannerAdapter
import com.bravarex.chat.adapter.ExploreSlideAdapter
import com.bravarex.chat.adapter.SubAdapter
import com.bravarex.chat.biz.bean.ExploreBean
import kotlinx.coroutines.launch

@Route(path = "/main/find")
class SearchDappFragment : BizFragment() {
    private val binding by BizFragment.FragmentBindingDelegate(FragmentSearchDappBinding::class.java, this)
    /**
     * Lazy with no locking, so the first read must come from one thread; initView reads it first,
     * on the main thread.
     */
    private val viewModel: ExploreViewModel by getRootScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<ExploreViewModel>() }
    }
    // 2个列
    private val columnCount = 2
    override fun getContentView(): View {
        return binding.root
    }

    override fun initData() {
    }

    private lateinit var virtualLayoutManager: VirtualLayoutManager
    private lateinit var delegateAdapter: DelegateAdapter
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.setOnLeftClickListener{ onBackPressedSupport() }
        // Tied to the view lifecycle, so the observer is removed with the view and added again
        // when the view is rebuilt.
        viewModel.exploreStateLiveData.observe(viewLifecycleOwner) { onExploreState(this, it) }
        // With no context, the list stays unset and no load is started.
        context?.apply {
            virtualLayoutManager = VirtualLayoutManager(this)
            binding.listView.layoutManager = virtualLayoutManager
            recycledViewPool = RecyclerView.RecycledViewPool()
            binding.listView.setRecycledViewPool(recycledViewPool)
            // Up to 10 spare views of type 0 are kept for reuse.
            recycledViewPool?.setMaxRecycledViews(0, 10)
            delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
            binding.listView.adapter = delegateAdapter
            //不存数据显示loadingBar
            if (viewModel.exploreStateLiveData.value == null) {
                binding.loadingBar.visibility = View.VISIBLE
            }
            // Runs in the view model's scope, so leaving this screen does not cancel the load.
            viewModel.viewModelScope.launch {
                with(ExploreAllLoader(viewModel)) { loadAll() }
            }
        }
        binding.likesIcon.setOnClickListener { ARouter.getInstance().build("/main/app_dapp_like").navigation() }
    }

    override fun setEvent() {
        binding.searchText.setOnClickListener { ARouter.getInstance().build("/main/search_local").navigation() }
        // The scan result comes back with scanRequestCode; forceReturn false lets the scan page
        // open what it reads itself.
        binding.scanIcon.setOnClickListener {
            ARouter.getInstance().build("/main/qr_scan")
                .withBoolean("forceReturn", false)
                .navigation(activity, scanRequestCode)
        }
    }

    val scanRequestCode = 1001

    companion object {
        /**
         * Shows [info] in the list: the banners (with a divider) when there are any, then per
         * category a title, a body chosen by style (1 linear, 2 a five-column grid, 3 slide) and
         * a divider. The whole adapter list is replaced on every state.
         */
        @JvmStatic
        fun onExploreState(target: SearchDappFragment, info: ExploreUiState) {
            target.binding.loadingBar.visibility = View.GONE
            val context = target.context ?: return
            val list = arrayListOf<DelegateAdapter.Adapter<out RecyclerView.ViewHolder>>()
            if (info.banners.isNotEmpty()) {
                list.add(ExploreBannerAdapter(context, SingleLayoutHelper(), R.layout.view_explore_banner, listOf(info.banners)))
                list.add(SubAdapter(context, SingleLayoutHelper(), R.layout.view_explore_divide, 1))
            }
            info.explores.forEach {
                list.add(TitleAdapter(context, SingleLayoutHelper(), R.layout.listitem_explore_category, listOf<ExploreBean?>(it)))
                when (it.style) {
                    1 -> list.add(AppLinearAdapter(context, it, target, LinearLayoutHelper(), R.layout.listitem_explore_vertical, ArrayList(it.apps)))
                    2 -> list.add(AppGridAdapter(context, it, target, GridLayoutHelper(5), R.layout.listitem_explore_grid, ArrayList(it.apps)))
                    3 -> list.add(ExploreSlideAdapter(context, SingleLayoutHelper(), R.layout.view_explore_slide, listOf(it)))
                }
                list.add(SubAdapter(context, SingleLayoutHelper(), R.layout.view_explore_divide, 1))
            }
            target.delegateAdapter.setAdapters(list)
        }
    }

}
