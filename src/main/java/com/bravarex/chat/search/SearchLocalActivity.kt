package com.bravarex.chat.search

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.databinding.ActivitySearchLocalBinding
import com.seltavex.architecture.util.KeyboardUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/search_local_all")
class SearchLocalActivity : BizActivity() {

    private val viewModel: SearchLocalViewModel by viewModel()
    /**
     * Looking the fragment up by its tag first means that, after the activity is recreated, the
     * restored instance is reused rather than a second copy being made.
     */
    private val historyFragment by lazy { supportFragmentManager.findFragmentByTag("history") as? SearchHistoryFragment ?: SearchHistoryFragment() }
    private val resultFragment by lazy { supportFragmentManager.findFragmentByTag("result") as? SearchResultFragment ?: SearchResultFragment() }
    internal val binding by init { ActivitySearchLocalBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initData() {
        // Both observers go through the static companion functions, which take the activity as an
        // argument rather than capturing it.
        viewModel.keywordLiveData.observe(this) { keywords -> onKeywordChanged(this, keywords) }

        viewModel.resultLiveData.observe(this) { wrapper -> onResultWrapperChanged(this, wrapper) }
        // A keyword handed in (an address in a message) is searched at once.
        intent.getStringExtra("keywords")?.let { viewModel.search(it) }
    }

    override fun initView() {
        // After recreation both fragments are already restored in the container, so adding them
        // again would stack duplicates; the transaction is skipped.
        if (historyFragment.isAdded && resultFragment.isAdded) return
        supportFragmentManager.beginTransaction().run {
            add(R.id.fl_container, historyFragment, "history")
            add(R.id.fl_container, resultFragment, "result")
            // The history is shown at start, and the result stays hidden until there is text.
            show(historyFragment)
            hide(resultFragment)
            commit()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.searchView.focusView.clearFocus()
    }

    override fun setEvent() {
        // The keyboard request is posted to the view's queue with a 100 ms delay, so it runs after
        // setup rather than inside setEvent.
        binding.searchView.postDelayed({
            KeyboardUtils.showKeyboard(binding.searchView.focusView)
        }, 100)
        binding.searchView.setOnSearchCancelListener {
            onBackPressed()
        }
        binding.searchView.setOnTextChangeListener { s ->
            viewModel.search(s)
            // Empty text does not switch back here; the history returns only when the result
            // observer receives a null list.
            if (s.isNotEmpty()) showResult()
        }
    }

    private fun showHistory() {
        supportFragmentManager.beginTransaction().run {
            show(historyFragment)
            hide(resultFragment)
            commit()
        }
    }

    private fun showResult() {
        supportFragmentManager.beginTransaction().run {
            show(resultFragment)
            hide(historyFragment)
            commit()
        }
    }

    companion object {
        /** The keyword observer: mirrors a keyword set elsewhere into the search box. */
        @JvmStatic
        fun onKeywordChanged(activity: SearchLocalActivity, keywords: String) {
            val binding = activity.binding
            // Equal text is left alone, so typed "ab" echoed back as "ab" neither rewrites the box
            // nor switches panels.
            if (binding.searchView.getText() != keywords) {
                // Writing without the watcher keeps this programmatic update from calling
                // search again, so an observed keyword cannot loop back into a new search.
                binding.searchView.setTextWithoutWatcher(keywords)
                if (keywords.isNotEmpty()) activity.showResult()
            }
        }

        /** The result observer: no search (a null list) goes back to the history. */
        @JvmStatic
        fun onResultWrapperChanged(activity: SearchLocalActivity, wrapper: SearchResult.Wrapper) {
            // A non-null list, even an empty one, leaves whichever panel is showing unchanged.
            if (wrapper.list == null) activity.showHistory()
        }
    }
}
