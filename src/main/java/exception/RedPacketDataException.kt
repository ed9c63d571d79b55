package exception

/**
 * A red-packet step whose data is missing or whose request failed; [cause] is the failure behind it.
 */
class RedPacketDataException(message: String?, cause: Throwable? = null) : Exception(message, cause)
