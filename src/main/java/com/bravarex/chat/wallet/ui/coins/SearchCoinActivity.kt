package com.bravarex.chat.wallet.ui.coins

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.ActivitySearchCoinBinding
import com.bravarex.wallet.sdk.db.entity.Coin
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.ext.toast
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.resume

/**
 * Coin search of coin management: the server's coins whose name matches the typed words, 20 a
 * page, each with an add/remove button like the coin tabs.
 */
@Route(path = "/wallet/search_coins")
class SearchCoinActivity : BizActivity() {

    private val binding by init { ActivitySearchCoinBinding.inflate(layoutInflater) }

    val viewModel: CoinViewModel by viewModel()

    lateinit var adapter: CoinManageAdapter

    /** The words searched for and the last page shown. */
    private var keyword: String = ""
    private var page: Int = 0

    override fun getRoot(): View = binding.root

    override fun initView() {
        adapter = object : CoinManageAdapter(mutableListOf()) {
            override fun onCoinToggled(coin: Coin, position: Int, enabled: Boolean) {
                toggle(coin, enabled)
            }
        }
        binding.rvCoins.layoutManager = LinearLayoutManager(this)
        binding.rvCoins.adapter = adapter
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setEnableLoadMore(false)
    }

    override fun initData() {
        // The wallet's own coins, so search rows show whether each is already added.
        viewModel.loadHomeCoins()
    }

    override fun setEvent() {
        binding.svSearch.setOnTextChangeListener(object : ChatSearchView.OnTextChangeListener {
            override fun onTextChanged(s: String) {
                keyword = s.trim()
                search(0)
            }
        })
        binding.svSearch.setOnSearchCancelListener(object : ChatSearchView.OnSearchCancelListener {
            override fun onSearchCancel() {
                finish()
            }
        })
        binding.refresh.setOnLoadMoreListener { search(page + 1) }
    }

    /**
     * Page [target] of the coins matching [keyword]; page 0 replaces the list, later pages append.
     * Empty words clear the list.
     */
    private fun search(target: Int) {
        val words = keyword
        if (words.isEmpty()) {
            onSearchResult(this, emptyList<Coin>())
            return
        }
        lifecycleScope.launch {
            val result = searchCoins(target, words, "", "")
            // Results of words typed over since are dropped.
            if (words != keyword) return@launch
            binding.refresh.finishLoadMore()
            when (result) {
                is Result.Success -> {
                    page = target
                    val coins = result.data.onEach { coin ->
                        val own = coin.netId?.let { viewModel.coinsByNetId[it] }
                        coin.status = own?.status ?: 0
                        if (own != null) coin.id = own.id
                    }
                    if (target == 0) onSearchResult(this@SearchCoinActivity, coins) else adapter.addData(coins)
                    binding.refresh.setEnableLoadMore(coins.size >= PAGE_SIZE)
                }
                else -> toast(R.string.wallet_search_coin_fail)
            }
        }
    }

    private fun toggle(coin: Coin, enabled: Boolean) {
        lifecycleScope.launch {
            val result = viewModel.toggleCoin(coin, enabled) { askPassword() }
            if (result is Result.Error) {
                // Not done: the row shows its old state again.
                coin.status = if (enabled) 0 else 1
                adapter.notifyItemChanged(adapter.data.indexOf(coin))
                toast(result.exception.message ?: result.exception.toString())
            }
        }
    }

    /** Asks for the wallet password; an empty answer if the dialog is cancelled. */
    private suspend fun askPassword(): String = suspendCancellableCoroutine { cont ->
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.wallet_input_password)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> if (cont.isActive) cont.resume(input.text.toString()) }
            .setOnDismissListener { if (cont.isActive) cont.resume("") }
            .show()
        cont.invokeOnCancellation { dialog.dismiss() }
    }

    companion object {
        private const val PAGE_SIZE = 20

        /** The first page of a search, as the shared list observer delivers it. */
        @JvmStatic
        fun onSearchResult(activity: SearchCoinActivity, coins: List<Coin>) {
            activity.adapter.setList(coins)
        }

        /** Search results grouped by chain, as the shared observer dispatcher delivers them. */
        @JvmStatic
        fun onCoinSearchResult(activity: SearchCoinActivity, groups: List<Pair<String, List<Coin>>>?) {
            onSearchResult(activity, groups.orEmpty().flatMap { it.second })
        }

        /** Load more at the list's end, as the shared refresh listener delivers it. */
        @JvmStatic
        fun onRefreshEvent(activity: SearchCoinActivity, layout: RefreshLayout) {
            activity.search(activity.page + 1)
        }
    }
}
