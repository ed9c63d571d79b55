/*
 * Shows a pager of coin lists: a fixed home tab comes first, then one tab for each chain tab
 * loaded through the view model. initView fills the fragments and titles lists and builds an
 * adapter that reads both lists live. initData observes addCoinTabs and then asks the view model
 * to load. onTabsLoaded appends a fragment and a title for each tab that has coins, then notifies
 * the strip and the pager. The two lists must stay index-aligned, because getItem and getPageTitle
 * read the same position from each.
 */
package com.bravarex.chat.wallet.ui.coins

import android.annotation.SuppressLint
import android.view.View
import app.dialogs.DialogClickListener
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.widget.FadePageTransformer
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.ActivityAddCoinBinding
import com.bravarex.wallet.sdk.db.entity.AddCoinTabBean
import com.bravarex.wallet.sdk.db.entity.Coin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Coins管理界面
 */
@Route(path = "/wallet/add_coins")
class AddCoinActivity : BizActivity() {

    private val binding: ActivityAddCoinBinding by BizActivity.ViewBindingDelegate(ActivityAddCoinBinding::class.java, this)
    private val viewModel: CoinViewModel by viewModel()
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    override fun getRoot(): View = binding.root

    override fun setEvent() {
        binding.ctbTitle.setOnLeftClickListener { onBackPressedSupport() }
        binding.llSearchCoins.setOnClickListener(DialogClickListener(this))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Clearing first means a repeat of initView still leaves exactly one home tab, at index 0.
        fragments.clear()
        fragments.add(HomeCoinFragment())
        titles.clear()
        titles.add(getString(R.string.wallet_home_coin))
        binding.vpCoins.apply {
            // With this behaviour only the visible page reaches the resumed state; the adapter
            // reads the lists on every call, so appended pages appear once it is notified.
            adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = fragments.size

                override fun getItem(position: Int): Fragment = fragments[position]

                override fun getPageTitle(position: Int): CharSequence = titles[position]
            }
            setPageTransformer(false, FadePageTransformer())
        }
        // The strip is bound after the adapter is set, so it can read the page titles.
        binding.stlChain.setViewPager(binding.vpCoins)
        binding.ctbTitle.setOnRightClickListener {
            ARouter.getInstance().build("/wallet/add_cus_coins").navigation(this)
        }
    }

    override fun initData() {
        // The observer is tied to this activity's lifecycle, and each value it receives is passed
        // to onTabsLoaded.
        viewModel.addCoinTabs.observe(this, Observer { onTabsLoaded(it) })
        viewModel.loadAddCoinTabs()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onTabsLoaded(list: List<AddCoinTabBean>) {
        // Tabs are appended after those already shown and are never replaced, so the home tab
        // keeps index 0.
        list.forEach {
            val coins = it.items
            // Tabs whose items are null or empty get no page; for example, tabs A(2 coins), B(0),
            // C(1) give the titles home, A, C.
            if (coins.isNullOrEmpty()) return@forEach
            titles.add(it.name)
            ChainCoinFragment().also { fragment ->
                fragment.arguments = bundleOf("coins" to coins)
                fragments.add(fragment)
            }
        }
        // Both are notified: the strip rebuilds its tabs from the titles, and the pager picks up
        // the new count.
        binding.stlChain.notifyDataSetChanged()
        binding.vpCoins.adapter?.notifyDataSetChanged()
    }

    companion object {
        /** A tap on the search bar opens coin search, the bar shared into it. */
        @JvmStatic
        fun onSearchClick(activity: AddCoinActivity, view: View) {
            ARouter.getInstance()
                .build("/wallet/search_coins")
                .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "searchView"))
                .navigation(activity)
        }

        /** Loaded chain tabs, as the shared observer delivers them: (chain name, its coins). */
        @JvmStatic
        fun onTabsLoaded(activity: AddCoinActivity, list: List<Pair<String, List<Coin>>>?) {
            // A null list counts as empty; each pair becomes a bean with its name and a new
            // ArrayList copy of its coins.
            activity.onTabsLoaded(list.orEmpty().map { (name, coins) ->
                AddCoinTabBean().apply { this.name = name; items = ArrayList(coins) }
            })
        }
    }

    override fun finish() {
        super.finish()
        // The closing screen slides out at the bottom, and the screen it returns to gets no enter
        // animation (0).
        overridePendingTransition(0, R.anim.biz_slide_bottom_out)
    }
}
