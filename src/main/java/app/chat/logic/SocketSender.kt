/*
 * Encodes chat messages, hands them to the confirm hub for sending, and keeps each accepted send
 * in a shared pending list until a confirmation arrives. enqueueMessage builds the bytes, sends
 * them and records a PendingMessage under the identifier the hub returns. The loop started in init
 * reads confirmations from MessageSubscription.confirmChannel and matches them by that identifier.
 * A matched entry is removed from the list, its new logId, datetime and state are written to the
 * message and recent-session tables and passed to MessageSubscription, and then its callback runs
 * with the outcome.
 */
package app.chat.logic

import app.chat.codec.MessageEncoder
import app.chat.confirm.ConfirmStatus
import app.contact.ContactManager
import app.net.MessageUtils
import app.net.connection.ConfirmCallbackHub
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import chat.session.LoginController
import chat33.comet.Socket
import com.bravarex.chat.core.data.bean.pubKey
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.contact
import com.seltavex.architecture.util.logE
import jalvatra.biz.Biz
import jalvatra.proto.Api
import java.io.Serializable
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SocketSender(
    private val contactManager: ContactManager,
    private val delegate: LoginController,
    private val messageManager: ConfirmCallbackHub
) : CoroutineScope {

    companion object {
        /**
         * The list is held in the companion, so every SocketSender instance shares it; takePending
         * locks on it so that finding and removing an entry happen as one step.
         */
        val pendingMessages = Collections.synchronizedList(ArrayList<PendingMessage>())
    }

    init {
        // The loop runs while the channel stays open and handles confirmations one at a time; any
        // exception, such as a failed ack parse, is logged and the loop moves on to the next
        // confirmation.
        launch {
            for (action in MessageSubscription.confirmChannel) {
                val hash = action.identifier ?: continue
                val bundle = action.bundle
                try {
                    when (action.status) {
                        ConfirmStatus.SUCCESS -> {
                            // A success without a "data" byte array is ignored, so its entry stays
                            // pending.
                            bundle?.getByteArray("data")?.let {
                                val ack = parseAck(it)
                                ackPending(hash, ack.logId, ack.datetime)
                            }
                        }
                        ConfirmStatus.FAIL -> {
                            failPending(hash)
                        }
                        ConfirmStatus.ABORT -> {
                            abortPending(hash)
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    logE("SocketSender", e.message)
                }
            }
        }
    }

    /**
     * Unwraps the Api.Proto envelope and parses its body as a SendMsgAck; a parse error reaches
     * the caller through resumeWithException.
     */
    private suspend fun parseAck(byteArray: ByteArray) = suspendCancellableCoroutine<Biz.SendMsgAck> {
        try {
            val parseFrom = Biz.SendMsgAck.parseFrom(Api.Proto.parseFrom(byteArray).body)
            it.resume(parseFrom)
        } catch (e: Exception) {
            it.resumeWithException(e)
        }
    }

    /**
     * Returns null when no entry has this identifier, so duplicate or unknown confirmations end
     * here with no state change and no callback.
     */
    private fun takePending(hash: String): PendingMessage? {
        synchronized(pendingMessages) {
            val pm = pendingMessages.firstOrNull { it.identifier == hash } ?: return null
            pendingMessages.remove(pm)
            return pm
        }
    }

    private suspend fun abortPending(hash: String) {
        val pm = takePending(hash) ?: return
        // The message keeps its existing logId and datetime and only gets state 1, the same
        // handling as failPending.
        updateMessageState(pm, pm.message.logId, pm.message.datetime, 1)
        pm.callback.invoke(false, pm.message)
    }

    private suspend fun ackPending(hash: String, logId: Long, datetime: Long) {
        // An acked entry is removed from pendingMessages, as are failed and aborted ones.
        val pending = takePending(hash) ?: return
        // The state is 3 when the logId was already in processedIds and 2 otherwise; for example,
        // an ack with logId 42 while processedIds holds 42 removes 42 from it and stores state 3.
        val state = if (MessageSubscription.processedIds.remove(logId)) 3 else 2
        updateMessageState(pending, logId, datetime, state)
        pending.callback.invoke(true, pending.message)
    }

    private suspend fun failPending(hash: String) {
        val pm = takePending(hash) ?: return
        updateMessageState(pm, pm.message.logId, pm.message.datetime, 1)
        pm.callback.invoke(false, pm.message)
    }

    suspend fun buildByteArray(message: ChatMessage): ByteArray {
        // With encryption off, the DH encoder gets two null keys; otherwise a non-zero channelType
        // uses the group's AES key, and channel type 0 pairs the contact's public key with the
        // private key from the server info.
        val content = when {
            !ChatConstants.encryptEnabled -> MessageEncoder.encodeWithDhKey(
                message,
                null,
                null
            )
            // non-zero channel types are encrypted with the group key
            message.channelType != 0 -> {
                val group = contactManager.getGroupInfo(message.contact)
                MessageEncoder.encodeWithAesKey(message, group.key)
            }
            else -> {
                val user = contactManager.getUserInfo(message.contact, true)
                MessageEncoder.encodeWithDhKey(
                    message,
                    user.pubKey,
                    delegate.getServerInfo().privateKey
                )
            }
        }
        return content.toByteArray()
    }

    inner class PendingMessage(
        val identifier: String?,
        val message: ChatMessage,
        val callback: suspend (Boolean, ChatMessage) -> Unit
    ) :
        Serializable

    suspend fun enqueueMessage(
        hash: String, message: ChatMessage,
        callback: suspend (isSuccess: Boolean, message: ChatMessage) -> Unit
    ): Boolean {
        val byteArray = buildByteArray(message)
        // The entry is stored under the identifier the hub returns, not under the hash passed in,
        // because confirmations are matched on that identifier.
        val identifier = messageManager.send(
            hash,
            byteArray,
            MessageUtils.createOptionsBundle(
                Socket.Command.SendMsg.number,
                0, true
            )
        )
        // When send returns no identifier, nothing is stored and the callback is never invoked, so
        // the caller has only the false result.
        return if (identifier != null) {
            pendingMessages.add(PendingMessage(identifier, message, callback))
            true
        } else {
            false
        }
    }

    /**
     * The getter builds a SupervisorJob on Dispatchers.Main.immediate, so the init loop runs on
     * the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main.immediate

    private suspend fun updateMessageState(
        pending: PendingMessage, logId: Long, datetime: Long,
        state: Int
    ) {
        // The in-memory message is updated first, so the database writes and the
        // MessageSubscription update below all see the same logId, datetime and state.
        pending.message.logId = logId
        pending.message.datetime = datetime
        pending.message.state = state
        DatabaseHolder.getDatabase().messageDao().updateLogIdAndState(
            pending.message.msgId, pending.message.logId, pending.message.datetime,
            pending.message.state
        )
        DatabaseHolder.getDatabase().recentSessionDao().updateLogId(
            pending.message.logId, pending.message.contact,
            pending.message.channelType
        )
        MessageSubscription.updateState(pending.message)
    }
}
