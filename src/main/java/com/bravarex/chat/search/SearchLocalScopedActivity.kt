package com.bravarex.chat.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.click.RouteClickListener
import app.listeners.searchChatLogs
import app.listeners.searchKeywordsScoped
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.ActivitySearchLocalScopedBinding
import com.google.gson.Gson
import com.seltavex.architecture.util.KeyboardUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

/**
 * Local search within one scope ("/main/search_local_scoped"): scope 0 contacts, 1 groups, 2 chat
 * logs. With a chatTarget (scope 2) it searches the chat logs of that one chat
 * ([SearchChatLogFragment], first results from chatLogs); otherwise it lists the scope's results
 * ([SearchResultScopedFragment], first results from result). The search bar starts with keywords
 * and searches again as it changes.
 */
@Route(path = "/main/search_local_scoped")
class SearchLocalScopedActivity : BizActivity() {

    @JvmField
    var result: List<SearchResult>? = null

    @JvmField
    var keywords: String? = null

    @JvmField
    var chatTarget: ChatTarget? = null

    @JvmField
    var scope: Int = 0

    @JvmField
    var chatLogs: List<ChatMessage>? = null

    @JvmField
    var popKeyboard: Boolean = false

    private val viewModel: SearchLocalViewModel by viewModel()

    internal val binding by init { ActivitySearchLocalScopedBinding.inflate(layoutInflater) }

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        binding.svSearch.setTextWithoutWatcher(keywords ?: "")
        viewModel.keywords.value = keywords
        val target = chatTarget
        val fragment = if (target != null) {
            SearchChatLogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("target", target)
                    this@SearchLocalScopedActivity.chatLogs?.let { putSerializable("chatLogs", ArrayList(it)) }
                }
            }
        } else {
            SearchResultScopedFragment().apply {
                initResult = result
                arguments = Bundle().apply {
                    putInt("scope", this@SearchLocalScopedActivity.scope)
                    putString("initResult", Gson().toJson(result ?: emptyList<SearchResult>()))
                }
            }
        }
        supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment).commit()
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.ivBack.setOnClickListener(RouteClickListener(this))
        binding.svSearch.setOnSearchCancelListener { onBackPressed() }
        binding.svSearch.setOnTextChangeListener { s -> search(s) }
        if (popKeyboard) {
            // The delay lets the view attach and take focus first.
            binding.svSearch.postDelayed({ KeyboardUtils.showKeyboard(binding.svSearch.focusView) }, 100)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.svSearch.focusView.clearFocus()
    }

    private fun search(words: String) {
        val target = chatTarget
        viewModel.viewModelScope.launch {
            if (target != null) viewModel.searchChatLogs(words, target) else viewModel.searchKeywordsScoped(words, scope)
        }
    }

    companion object {
        /** The back arrow: closes the screen, with the shared search bar transition back. */
        @JvmStatic
        fun onViewClicked(target: SearchLocalScopedActivity, view: View) {
            if (view.id == R.id.iv_back) target.supportFinishAfterTransition()
        }
    }
}
