/*
 * Marks chain assets as enough without checking any balance.
 */
package app.wallet.listeners

import com.bravarex.chat.wallet.ui.WalletViewModel

suspend fun checkChainAssetCoroutine(viewModel: WalletViewModel) {
    viewModel.chainAssetEnough.value = true
}
