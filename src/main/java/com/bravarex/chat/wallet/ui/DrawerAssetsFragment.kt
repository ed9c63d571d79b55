/*
 * Hosts the token list inside a ViewPager2, optionally with a second tab beside it. ARouter
 * injects showNFT, chain and platform at the start of initView, and those values choose between a
 * two-page pager with a visible tab row and a single-page pager with the tabs hidden. In both
 * modes the token page is a TokenListFragment whose filter keeps only coins matching the injected
 * chain and platform. A page-change callback swaps the highlighted style between the two tab
 * labels, and setEvent attaches the tab click listeners.
 */
package com.bravarex.chat.wallet.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.base.EmptyFeatureFragment
import com.bravarex.chat.biz.widget.FadePageTransformer
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.FragmentDrawerAssetsBinding
import app.click.RouteClickListener
import listeners.TokenTabClickListener

/**
 * 抽屉资产列表：支持按 chain/platform 过滤，可选展示 NFT 子页。
 */
@Route(path = "/wallet/drawer_assets")
class DrawerAssetsFragment : BizFragment() {

    /**
     * View binding for the drawer layout; its root is returned from createRootView.
     */
    val binding by BizFragment.FragmentBindingDelegate(FragmentDrawerAssetsBinding::class.java, this)

    /**
     * Defaults to true when the route passes no value, giving the two-tab layout.
     */
    @Autowired
    @JvmField
    var showNFT: Boolean = true

    /**
     * Null means no chain restriction in the token filter.
     */
    @Autowired
    @JvmField
    var chain: String? = null

    @Autowired
    @JvmField
    var platform: String? = null

    override fun createRootView(): View = binding.root

    override fun initData() {
    }

    override fun initView(view: View, bundle: Bundle?) {
        // Must run before the fields are read; otherwise the defaults are used regardless of the
        // route arguments.
        ARouter.getInstance().inject(this)
        if (showNFT) {
            binding.llTab.visibility = View.VISIBLE
            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return 2
                }

                override fun createFragment(position: Int): Fragment {
                    return if (position == 0) {
                        // The filter reads chain and platform when it is called. A null field
                        // matches any coin, so chain "ETH" with a null platform keeps only coins
                        // whose chain is "ETH".
                        TokenListFragment.newInstance { coin ->
                            (chain == null || coin.chain == chain) && (platform == null || coin.platform == platform)
                        }
                    } else {
                        // The second tab shows EmptyFeatureFragment.
                        EmptyFeatureFragment()
                    }
                }
            }
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Exactly one tab gets the accent colour and rounded background, and the other
                    // is reset to grey with no background (resource 0).
                    when (position) {
                        0 -> {
                            binding.token.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.biz_color_accent
                                )
                            )
                            binding.token.setBackgroundResource(R.drawable.chat_round_bg_r17)
                            binding.nft.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.biz_text_grey_light
                                )
                            )
                            binding.nft.setBackgroundResource(0)
                        }

                        1 -> {
                            binding.token.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.biz_text_grey_light
                                )
                            )
                            binding.token.setBackgroundResource(0)
                            binding.nft.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.biz_color_accent
                                )
                            )
                            binding.nft.setBackgroundResource(R.drawable.chat_round_bg_r17)
                        }
                    }
                }
            })
            binding.viewPager.setPageTransformer(FadePageTransformer())
            // Keeps the neighbouring page attached, so switching between the two tabs does not
            // recreate them.
            binding.viewPager.offscreenPageLimit = 1
        } else {
            // Without NFT the tab row is hidden and the pager has a single page, so no page
            // callback is needed.
            binding.llTab.visibility = View.GONE
            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return 1
                }

                override fun createFragment(position: Int): Fragment {
                    return TokenListFragment.newInstance { coin ->
                        (chain == null || coin.chain == chain) && (platform == null || coin.platform == platform)
                    }
                }
            }
        }
    }

    override fun setEvent() {
        // The NFT tab gets RouteClickListener, while the token tab gets TokenTabClickListener.
        binding.token.setOnClickListener(TokenTabClickListener(this))
        binding.nft.setOnClickListener(RouteClickListener(this))
    }
}
