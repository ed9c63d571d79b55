package platform

/**
 * The wallet platform of a chain name: a parallel chain "user.p.<platform>." gives <platform>,
 * any other chain its own name in lower case ("BTY" gives "bty"), as the coins store platforms.
 */
object PlatformUtils {

    private const val PARA_PREFIX = "user.p."

    fun fromChain(fullChain: String): String {
        val chain = fullChain.trim().trimEnd('.')
        return if (chain.startsWith(PARA_PREFIX)) chain.removePrefix(PARA_PREFIX).substringBefore('.')
        else chain.lowercase()
    }
}
