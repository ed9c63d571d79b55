package app.wallet.cache

import com.tencent.mmkv.MMKV

object WalletCache {

    val store: MMKV = MMKV.mmkvWithID("chatWallet")

    fun putValue(key: String, value: Any?) {
        // Any non-null value that is not a String throws ClassCastException here; with no store
        // the write is skipped.
        store?.encode(key, value as String?)
    }
}
