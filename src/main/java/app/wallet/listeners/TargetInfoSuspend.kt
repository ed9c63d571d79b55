/*
 * Sets model.targetInfo to contactManager's user info for targetId, or to null when targetId is
 * null.
 */
package app.wallet.listeners

import com.bravarex.chat.wallet.ui.WalletViewModel

suspend fun targetInfoSuspend(model: WalletViewModel,targetId:String?) {
    model.targetInfo.value = targetId?.let {
        model.contactManager.getUserInfo(targetId)
    }
}
