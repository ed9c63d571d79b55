package app.wallet.cache

import com.tencent.mmkv.MMKV

object WalletCache {

    val store: MMKV = MMKV.mmkvWithID("chatWallet")

    fun putValue(key: String, value: Any?) {
        // A String or null is written here; any other value goes through the chat wallet cache's
        // put, which writes its type into the same store.
        if (value == null || value is String) store?.encode(key, value as String?) else app.chat.codec.WalletCache.put(key, value)
    }
}
