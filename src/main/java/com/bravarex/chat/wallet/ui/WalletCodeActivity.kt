/*
 * Shows the receive screen for one coin. initData draws a QR code of the coin's address, the
 * address text and a chain hint, and the copy button puts that address on the clipboard.
 */
package com.bravarex.chat.wallet.ui

import android.content.ClipData
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.wallet.R
import com.bravarex.chat.wallet.databinding.ActivityWalletCodeBinding
import com.bravarex.wallet.sdk.db.entity.Coin
import com.seltavex.architecture.ext.getClipboardManager
import com.seltavex.architecture.ext.toast
import qrcode.QrBitmapGenerator

/**
 * Receive: the QR code and address of the coin the route hands over ("coin"), with its chain and a copy button.
 */
@Route(path = "/wallet/wallet_code")
class WalletCodeActivity : BizActivity() {

    val binding by BizActivity.ViewBindingDelegate(ActivityWalletCodeBinding::class.java, this)

    /**
     * Read from the intent again on every access, so a missing or non-Coin extra throws at the
     * first use.
     */
    private val coin: Coin get() = intent.getSerializableExtra("coin") as Coin

    override fun getRoot(): View = binding.root

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.wallet_receive_title))
    }

    override fun initData() {
        // The QR code holds only the address, generated at size 340.
        binding.codeImage.setImageBitmap(QrBitmapGenerator.generate(coin.address, 340))
        binding.addressText.text = coin.address
        binding.chainHintText.text = getString(R.string.wallet_receive_chain_hint, coin.name, coin.chain)
        binding.copyText.text = getString(R.string.wallet_copy_address)
    }

    override fun setEvent() {
        binding.titleBar.setOnLeftClickListener { finish() }
        binding.copyText.setOnClickListener {
            // When the clipboard manager is null nothing is copied, but the toast below still
            // shows.
            getClipboardManager(this)?.setPrimaryClip(ClipData.newPlainText("address", coin.address))
            toast(R.string.wallet_addr_copied)
        }
    }
}
