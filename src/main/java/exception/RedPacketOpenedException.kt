package exception

/**
 * A red packet that can't be opened any more; [code] is its status (2 all taken, 3 returned,
 * 4 expired, 5 already received by this user).
 */
class RedPacketOpenedException(val code: Int, message: String?) : Exception(message)
