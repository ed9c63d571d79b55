package util

/**
 * Lists of contacts as the group requests and coin lists take them.
 */
object ContactUtils {

    /** The addresses as a list of its own, in the order given. */
    @JvmStatic
    fun toAddressList(addresses: List<String>): List<String> = addresses.toList()

    /** A mutable copy of [items]. */
    @JvmStatic
    fun <T> toMutableList(items: List<T>): MutableList<T> = items.toMutableList()
}
