package util

import com.tencent.mmkv.MMKV

/**
 * Small helpers the observers use to hand values on: arrays as serializable lists, and values
 * kept in the app's key-value store.
 */
object ArrayUtils {

    /** The elements of [array] in an ArrayList (Serializable, so it fits an Intent extra). */
    @JvmStatic
    fun <T> toArrayList(array: Array<T>): ArrayList<T> = arrayListOf(*array)

    /** Keeps [value] under [key] in the default key-value store. */
    @JvmStatic
    fun update(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
