package app.chat.message

/**
 * How a frame sent over a connection ended: the server acknowledged it (SUCCESS), it timed out or
 * the connection failed (FAIL), or it was given up without being sent (ABORT).
 */
enum class MessageType {
    SUCCESS,
    FAIL,
    ABORT,
}
