package com.bravarex.chat.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityContactSelectBinding

/**
 * Host of the contact pickers. The route's extras pick the page and go to it as its arguments:
 * channelFilter picks a contact card to send, symbol/chain/platform (or action "transfer") a
 * recipient of a transfer, and otherwise messages or preSend are forwarded to the contact picked.
 * The search bar searches the page's friends and groups.
 */
@Route(path = "/main/contact_select")
class ContactSelectActivity : BizActivity() {

    val binding by init { ActivityContactSelectBinding.inflate(layoutInflater) }

    /** The picker shown; null until initView adds it. */
    var fragment: ContactSelectFragment? = null

    override fun getRoot(): View = binding.root

    override fun initView() {
        val extras = intent.extras
        val existing = supportFragmentManager.findFragmentById(R.id.fcv_container) as ContactSelectFragment?
        // A recreated activity finds its page restored by the fragment manager.
        fragment = existing ?: createPage().also { page ->
            page.arguments = extras
            supportFragmentManager.beginTransaction().replace(R.id.fcv_container, page).commit()
        }
    }

    private fun createPage(): ContactSelectFragment = when {
        intent.hasExtra("channelFilter") -> ContactCardSelectFragment()
        intent.hasExtra("symbol") || intent.hasExtra("chain") || intent.hasExtra("platform") ||
            intent.getStringExtra("action") == ACTION_TRANSFER -> TransferSelectFragment()
        else -> ForwardSelectFragment()
    }

    override fun initData() {
    }

    override fun setEvent() {
        binding.tvBack.setOnClickListener { onBackPressedSupport() }
        binding.llContactSearch.setOnClickListener { showSearch(true) }
        binding.chatSearch.setOnSearchCancelListener { showSearch(false) }
        binding.chatSearch.setOnTextChangeListener { text -> search(text.trim()) }
    }

    /** Swaps the search tip for the search field ([show]), or back, ending any search. */
    fun showSearch(show: Boolean) {
        binding.llContactSearch.visibility = if (show) View.GONE else View.VISIBLE
        binding.chatSearch.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.chatSearch.expand()
        } else {
            binding.chatSearch.setTextWithoutWatcher("")
            binding.chatSearch.reduce()
            search("")
        }
    }

    /** Lists the page's friends and groups matching [keywords]; empty keywords list them all. */
    fun search(keywords: String) {
        val viewModel = fragment?.viewModel ?: return
        viewModel.keyword = keywords
        viewModel.inSearch.value = keywords.isNotEmpty()
    }

    override fun onBackPressedSupport() {
        if (binding.chatSearch.visibility == View.VISIBLE) {
            showSearch(false)
        } else {
            super.onBackPressedSupport()
        }
    }

    companion object {
        const val ACTION_TRANSFER = "transfer"
    }
}
