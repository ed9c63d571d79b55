/*
 * After the user joins a group, this checks that the wallet's current BNB address matches the
 * address stored in the bind table for toAddress. If they differ, it shows a confirm dialog that
 * offers to bind or rebind. The check returns without a dialog when the addresses match or when
 * the account has no wallet.
 */
package com.bravarex.chat.conversation

import android.util.Log
import app.chat.conversation.ChatWalletSync
import app.contact.BindWalletManager
import app.widget.dialog.EasyDialog
import listeners.BindWalletDialogListener
import com.bravarex.chat.R

internal suspend fun ChatActivity.ensureWalletBoundOnJoin(toAddress: String) {
    val walletReady = ChatWalletSync.ensureWalletOfUser(toAddress)
    val currentBnb = if (walletReady) ChatWalletSync.currentBnbAddress() else null
    // A failed lookup, a null result or a blank result becomes an empty string, so a lookup error
    // counts as no binding.
    val bondedBnb = runCatching { BindWalletManager.queryAddress(toAddress) }
        .getOrNull()?.trim().orEmpty()
    // The comparison ignores case, so "0xAB…" and "0xab…" count as bound.
    val bound = currentBnb != null && bondedBnb.equals(currentBnb, ignoreCase = true)
    Log.d("BscRedPacket", "进群绑定检查 walletOk=$walletReady 钱包BNB=$currentBnb 绑定表BNB=$bondedBnb bound=$bound")
    if (bound) return
    if (currentBnb == null) {
        Log.w("BscRedPacket", "账号 $toAddress 尚未创建钱包，跳过绑定检查")
        return
    }
    // If the code reaches this line with a non-empty bondedBnb, it already differs from currentBnb
    // ignoring case. So in practice needRebind is simply bondedBnb.isNotEmpty().
    val needRebind = bondedBnb.isNotEmpty() && bondedBnb != currentBnb
    EasyDialog.Builder().apply {
        params.title = getString(R.string.biz_tips)
        params.content = if (needRebind) {
            "检测到您的钱包绑定地址与当前钱包不一致，是否重新绑定为当前钱包？"
        } else {
            "检测到您的钱包尚未绑定，绑定后才能领取群红包等链上功能。是否立即绑定？"
        }
        params.leftText = getString(R.string.biz_cancel)
        params.rightText = getString(R.string.biz_confirm)
        // Only the confirm button gets a listener here. It receives this activity and toAddress.
        params.rightListener = BindWalletDialogListener(this@ensureWalletBoundOnJoin, toAddress)
    }.create(this).show()
}
