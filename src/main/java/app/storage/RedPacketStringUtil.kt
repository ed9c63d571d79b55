package app.storage

/**
 * Strings of the red-packet transactions: the pattern a transaction hash is matched with, and the
 * executor name of a red-packet action on the packet's chain.
 */
object RedPacketStringUtil {

    /**
     * A pattern that matches [hash] with or without its "0x" prefix, in either letter case.
     */
    fun buildPattern(hash: String): String {
        val bare = hash.removePrefix("0x").removePrefix("0X")
        return "(?i)(0x)?" + Regex.escape(bare)
    }

    /**
     * The executor [name] on the chain of [exec]: "user.p.demo.coins" with "redpacket" gives
     * "user.p.demo.redpacket"; an executor without a chain prefix gives [name] itself.
     */
    fun buildKey(exec: String, name: String): String {
        val index = exec.lastIndexOf('.')
        return if (index < 0) name else exec.substring(0, index + 1) + name
    }
}
