package prefs

import com.tencent.mmkv.MMKV

/**
 * The app's "chatWallet" key-value store, where the current wallet's id is kept under "id_key".
 */
object AppPrefs {

    private val store: MMKV
        get() = MMKV.mmkvWithID("chatWallet")

    fun getLong(key: String, defaultValue: Long): Long = store.decodeLong(key, defaultValue)
}
