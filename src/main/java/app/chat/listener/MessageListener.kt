package app.chat.listener

import android.os.Bundle
import app.chat.message.MessageType

/**
 * Told when a frame sent with a required ack is confirmed, fails or is aborted.
 */
interface MessageListener {
    fun onMessageConfirm(seqIdentifier: String?, type: MessageType, extra: Bundle?)
}
