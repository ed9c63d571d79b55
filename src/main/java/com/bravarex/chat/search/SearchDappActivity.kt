/*
 * Each time the explore state emits, its DApps are flattened into allApps, one per url, and the
 * list is filtered again by the current text; each text change filters that same list. When the
 * view model holds no explore state yet, the activity starts the full load itself. A row opens the
 * DApp screen with its name, url and icon; a typed http(s) address opens it with only the url.
 */
package com.bravarex.chat.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.camera.core.impl.utils.futures.a_2
import app.business.ExploreAllLoader
import app.click.ClickDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.biz.data.repo.ExploreViewModel
import com.bravarex.chat.databinding.ActivitySearchDappBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seltavex.architecture.di.getRootScope
import imageloader.loadImage
import kotlinx.coroutines.launch

/**
 * Searches the explore tab's DApps by name ("/main/search_local"): the list follows the typed
 * keyword; a row opens the DApp. A typed http(s) address opens that page on the keyboard's search
 * key. Cancel closes the screen.
 */
@Route(path = "/main/search_local")
class SearchDappActivity : AppCompatActivity() {

    val binding by lazy { ActivitySearchDappBinding.inflate(layoutInflater) }

    /**
     * Comes from the root scope; a state it already holds is used as it is, and only a null one
     * starts the load below.
     */
    private val exploreViewModel: ExploreViewModel by getRootScope().inject()

    /** Every DApp of the explore data, once, in its order there. */
    private var allApps: List<ExploreBean.AppsBean> = emptyList()

    /**
     * Starts empty; filter replaces its list on every data or text change.
     */
    val adapter = object : BaseQuickAdapter<ExploreBean.AppsBean, BaseViewHolder>(R.layout.listitem_explore_vertical, ArrayList()) {
        override fun convert(holder: BaseViewHolder, item: ExploreBean.AppsBean) {
            context.loadImage(item.icon, holder.getView<ImageView>(R.id.iv_explore_vertical))
            holder.setText(R.id.tv_explore_vertical_title, item.name)
            holder.setText(R.id.tv_explore_vertical_des, item.slogan)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClickListener(a_2(this))
        binding.rvList.adapter = adapter
        // distinctBy keeps the first app per url: two categories that list the same url give one
        // row, from the earlier category; a category with null apps adds none.
        exploreViewModel.exploreStateLiveData.observe(this) { state ->
            allApps = state.explores.flatMap { it.apps ?: emptyList() }.distinctBy { it.app_url }
            // Applies the typed text again, so data that arrives after typing still shows its
            // matches.
            filter(binding.etSearch.text?.toString() ?: "")
        }
        // Nothing loaded yet (the explore tab was not shown): load it here.
        if (exploreViewModel.exploreStateLiveData.value == null) {
            exploreViewModel.viewModelScope.launch {
                with(ExploreAllLoader(exploreViewModel)) { loadAll() }
            }
        }
        binding.etSearch.doAfterTextChanged { filter(it?.toString() ?: "") }
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            val keyword = v.text.toString().trim()
            if (actionId == EditorInfo.IME_ACTION_SEARCH && (keyword.startsWith("http://") || keyword.startsWith("https://"))) {
                openDapp(null, keyword, null)
                true
            } else {
                // Left unhandled, so the keyboard's default action goes on.
                false
            }
        }
        binding.tvCancle.setOnClickListener(ClickDispatcher(this))
    }

    /** Shows the DApps whose name or url holds [keyword] (any case); none for a blank keyword. */
    fun filter(keyword: String) {
        val words = keyword.trim()
        // Blank text shows no rows rather than every DApp; "  SWAP " trims to "SWAP" and matches
        // the name "Swapper" in any case.
        val found = if (words.isEmpty()) emptyList() else allApps.filter {
            (it.name ?: "").contains(words, true) || (it.app_url ?: "").contains(words, true)
        }
        adapter.setList(found)
    }

    fun openDapp(name: String?, url: String, icon: String?) {
        ARouter.getInstance().build("/main/app_dapp")
            .withString("name", name)
            .withString("url", url)
            .withString("icon", icon)
            .navigation(this)
    }

    companion object {
        @JvmStatic
        fun onSearchDappClick(target: SearchDappActivity, view: View?) {
            // A null view closes the screen too.
            if (view == null || view.id == R.id.tv_cancle) {
                target.finish()
            }
        }

        @JvmStatic
        fun onItemClick(target: SearchDappActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The item is read from the clicked adapter at position, as one of this list's DApps.
            val app = adapter.getItem(position) as ExploreBean.AppsBean
            target.openDapp(app.name, app.app_url, app.icon)
        }
    }
}
