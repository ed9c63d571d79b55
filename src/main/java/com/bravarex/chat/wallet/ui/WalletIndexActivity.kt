/*
 * Hosts the wallet home screen as a routed activity. The binding's root becomes the content view,
 * and the system bars are styled. The view step adds a WalletIndexFragment to fcv_container with
 * its back and NFT flags set. initData and setEvent do nothing here.
 */
package com.bravarex.chat.wallet.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.ActivityWalletIndexBinding
import com.seltavex.architecture.ext.notchSupport
import com.seltavex.architecture.util.other.BarUtils

@Route(path = "/wallet/wallet_index")
class WalletIndexActivity : BizActivity() {

    private val binding by init { ActivityWalletIndexBinding.inflate(layoutInflater) }

    override fun getRoot(): View {
        return binding.root
    }

    override fun setSystemBar() {
        notchSupport(window)

        // The status bar is made fully transparent (alpha 0) so the header draws behind it. The
        // fragment pads llHeader by the status bar height to make room.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent), 0)
        BarUtils.setStatusBarLightMode(this, true)
        // The navigation bar takes the app's primary dark colour rather than staying transparent.
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.biz_color_primary_dark)
    }

    override fun initData() {
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .apply {
                // The keys "showBack" and "showNFT" are the ones the fragment's ARouter injector
                // reads. With "showNFT" true, setAdapter builds the two-page pager with the NFT
                // tab.
                add(R.id.fcv_container, WalletIndexFragment().apply {
                    arguments = bundleOf(
                        "showBack" to true,
                        "showNFT" to true
                    )
                })
            }
            .commit()
    }

    override fun setEvent() {
    }
}
