package app.profile

import com.tencent.mmkv.MMKV

/**
 * Profile values of the local accounts (avatar and nickname per address), kept across starts so
 * an account can be shown before its profile is fetched again.
 */
object ProfileCache {

    private val store: MMKV get() = MMKV.mmkvWithID("account_profile")

    @JvmStatic
    fun putValue(key: String, value: String?) {
        store.encode(key, value ?: "")
    }
}
