package app.chat.codec

import com.tencent.mmkv.MMKV

/**
 * The chat's key-value store, the one WalletCache writes ("chatWallet": wallet id under
 * "id_key", flags, strings).
 */
object ChatPrefs {

    val store: MMKV get() = WalletCache.store
}
