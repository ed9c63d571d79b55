/*
 * Keeps wallet values in one MMKV store with the ID chatWallet, whose getters return false or an
 * empty string for missing keys.
 */
package app.chat.codec

import com.tencent.mmkv.MMKV

object WalletCache {

    val store: MMKV = MMKV.mmkvWithID("chatWallet")

    fun getBoolean(key: String) = store.decodeBool(key, false)

    fun getString(key: String?) = store.decodeString(key, "") ?: ""

    /**
     * Picks the MMKV overload by runtime type; null and other types store nothing.
     */
    fun put(key: String, any: Any?) {
        when (any) {
            is String -> store?.encode(key, any)
            is Int -> store?.encode(key, any)
            is Boolean -> store?.encode(key, any)
            is Float -> store?.encode(key, any)
            is Double -> store?.encode(key, any)
            is Long -> store?.encode(key, any)
            is ByteArray -> store?.encode(key, any)
            else -> null
        }
    }

}
