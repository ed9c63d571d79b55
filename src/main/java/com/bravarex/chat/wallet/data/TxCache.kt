/*
 * Keeps transaction list results in their own MMKV store for ten minutes. Each entry is a JSON
 * string plus a companion key with the suffix "_time" that holds its write time in milliseconds.
 * get returns null when the entry is missing, expired or unparsable, so callers fall back to
 * fetching.
 */
package com.bravarex.chat.wallet.data

import com.bravarex.chat.wallet.data.bean.TransactionInfo
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.Locale

object TxCache {

    private val mmkv by lazy { MMKV.mmkvWithID("wallet_tx_cache") }

    private val gson = Gson()

    /**
     * 缓存过期时间
     */
    private const val CACHE_EXPIRE_MS = 10 * 60 * 1000L

    fun get(address: String, contractAddress: String, type: Int): TransactionInfo.Wrapper? {
        // Case-insensitive key, e.g. "0xAB", "0xCD", 1 gives "0xab_0xcd_1"; put must build it the
        // same way.
        val key = "${address.lowercase(Locale.ROOT)}_${contractAddress.lowercase(Locale.ROOT)}_$type"
        val json = mmkv.decodeString(key) ?: return null
        // A missing timestamp reads as 0, which always counts as expired.
        val time = mmkv.decodeLong(key + "_time", 0L)
        if (System.currentTimeMillis() - time > CACHE_EXPIRE_MS) return null
        return try {
            gson.fromJson(json, TransactionInfo.Wrapper::class.java)
        } catch (ignore: Throwable) {
            null
        }
    }

    fun put(address: String, contractAddress: String, type: Int, wrapper: TransactionInfo.Wrapper) {
        val key = "${address.lowercase(Locale.ROOT)}_${contractAddress.lowercase(Locale.ROOT)}_$type"
        // Each entry is rebuilt from the nine fields passed here, so values set later, such as
        // contact, are not passed to the stored copy.
        val data = wrapper.data.map { txInfo ->
            TransactionInfo(txInfo.txId, txInfo.blockTime, txInfo.fee, txInfo.from, txInfo.to, txInfo.height, txInfo.status, txInfo.value, txInfo.note)
        }
        val store = TransactionInfo.Wrapper(wrapper.refresh, data)
        mmkv.encode(key, gson.toJson(store))
        mmkv.encode(key + "_time", System.currentTimeMillis())
    }

}
