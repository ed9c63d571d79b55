/*
 * Publishes the current wallet's red-packet assets to accountAssets. It keeps only those on the
 * platform of the view model's red-packet service and maps each one to a ModuleAsset.
 */
package app.wallet.listeners

import app.module.asset.ModuleAsset
import com.bravarex.chat.wallet.ui.WalletViewModel
import com.bravarex.wallet.sdk.BWallet

suspend fun accountAssetCoroutine(viewModel: WalletViewModel){
    val assetData = viewModel.accountAssets
    // With no address, the list is set to empty and nothing is fetched.
    val address = viewModel.getWalletAddress() ?: run {
        assetData.value = emptyList<ModuleAsset>()
        return
    }

    val bWallet = BWallet.get()
    var assets = bWallet.getRedPacketAssets(address)
        .asSequence()
        .filter {
            it.platform == viewModel.redPacketService.value?.getPlatform()
        }
        .map {
            // A BTY-chain asset on another platform gets the id user.p.<platform> and its flag
            // from treaty "2", so platform abc gives user.p.abc.
            ModuleAsset(
                it.nickname,
                if (it.chain == "BTY" && it.platform != "bty") {
                    "user.p.${it.platform}"
                } else {
                    it.chain
                },
                if (it.chain == "BTY" && it.platform != "bty") {
                    it.treaty == "2"
                } else {
                    it.name == it.chain
                },
                it.name.orEmpty(),
                it.balance.orEmpty(),
                4
            )
        }
        .toList()
    assetData.value = assets
}
