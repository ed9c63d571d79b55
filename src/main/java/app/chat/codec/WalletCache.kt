package app.chat.codec

import com.tencent.mmkv.MMKV

object WalletCache {

    private val store = MMKV.w("chatWallet")

    fun getBoolean(key: String) = store.a(key, false)

    fun getString(key: String?) = store.i(key, "") ?: ""

    /**
     * Only the seven listed types are written; a null or any other type is silently ignored.
     */
    fun put(key: String, any: Any?) {
        when (any) {
            is String -> store?.p(key, any)
            is Int -> store?.m(key, any)
            is Boolean -> store?.r(key, any)
            is Float -> store?.l(key, any)
            is Double -> store?.k(key, any)
            is Long -> store?.n(key, any)
            is ByteArray -> store?.s(key, any)
            else -> null
        }
    }

}
