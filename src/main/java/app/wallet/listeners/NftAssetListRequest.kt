/*
 * Fills a request DSL for the NFT asset list: onRequest always yields a Result.Error wrapping an
 * ApiException, and onSuccess writes any received list into model.nftAssetList.
 */
package app.wallet.listeners

import com.bravarex.chat.wallet.ui.WalletViewModel
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import com.seltavex.architecture.mvvm.RequestDSL

class NftAssetListRequest(private val model: WalletViewModel) : (RequestDSL<List<Any>>) -> Unit {
    override fun invoke(dsl: RequestDSL<List<Any>>) {
        dsl.onRequest {
            Result.Error(ApiException("正在开发中，暂不支持NFT"))
        }
        dsl.onSuccess {
            model.nftAssetList.value = it
        }
    }
}
