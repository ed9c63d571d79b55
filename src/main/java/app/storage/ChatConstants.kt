package app.storage

/**
 * Chat settings. The server addresses are settings, not constants: each is read from a system
 * property when the app starts ("chat.serverUrl" for the chat server and its comet socket,
 * "chat.centralizedUrl", "chat.walletUrl", "chat.phpUrl" default to it; "chat.ossUrl" for the
 * object storage) and may be set again at run time.
 */
object ChatConstants {

    /** The chat server the app starts with (HTTP API; its socket is [socketUrl]). */
    @JvmField
    var defaultChatUrl: String = System.getProperty("chat.serverUrl", "http://127.0.0.1:18080")

    @JvmField
    var centralizedUrl: String = System.getProperty("chat.centralizedUrl", defaultChatUrl)

    @JvmField
    var walletUrl: String = System.getProperty("chat.walletUrl", defaultChatUrl)

    @JvmField
    var phpUrl: String = System.getProperty("chat.phpUrl", defaultChatUrl)

    /** The object storage chat media and avatars are uploaded to (com.bravarex.oss.sdk). */
    @JvmField
    var ossUrl: String = System.getProperty("chat.ossUrl", "http://127.0.0.1:18081")

    /** Messages are end-to-end encrypted (DH key pair for private chats, group key for groups). */
    @JvmField
    var encryptEnabled: Boolean = true

    /** Contact requests get their own session list. */
    @JvmField
    var contactSessionEnabled: Boolean = false

    /** Logs print message bodies as raw bytes instead of decoding them. */
    @JvmField
    var showRawMessage: Boolean = false

    @JvmField
    var hideMediaUrl: Boolean = false

    /** The chat open on screen (address or group id); no notification is shown for it. */
    @JvmField
    var currentChatTarget: String? = null

    const val PAGE_SIZE = 20

    /** Seconds. */
    const val MAX_AUDIO_DURATION = 60

    /** The key a transaction hash is looked up under in a chain reply. */
    const val txKey = "txHash"

    /**
     * The comet socket of a chat server: ws(s)://host[:port]/sub/.
     */
    @JvmStatic
    fun socketUrl(serverUrl: String): String {
        val base = serverUrl.trimEnd('/')
        val ws = when {
            base.startsWith("https://") -> "wss://" + base.removePrefix("https://")
            base.startsWith("http://") -> "ws://" + base.removePrefix("http://")
            else -> base
        }
        return "$ws/sub/"
    }
}
