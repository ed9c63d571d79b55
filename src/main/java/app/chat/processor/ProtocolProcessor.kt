/*
 * Decodes an incoming envelope by its event number and hands the decoded body to a processor
 * chain: message events go to msgProcessors as Biz.Message, and signaling events go to
 * signalingProcessors as Signaling.Msg. Any other event, including a number that forNumber does
 * not recognise, returns the envelope unchanged, while handled events return null. Body parse
 * errors are rethrown to the caller.
 */
package app.chat.processor

import jalvatra.biz.Biz
import jalvatra.biz.signal.Signaling
import jalvatra.proto.Api
import kotlinx.coroutines.suspendCancellableCoroutine
import net.renvatec.MessageParser
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ProtocolProcessor(
    private val msgProcessors: List<MessageParser<Biz.Message>>,
    private val signalingProcessors: List<MessageParser<Signaling.Msg>>,
) : MessageParser<Api.Proto> {

    override suspend fun dispatch(topic: String, data: Api.Proto): Api.Proto? {
        when (Biz.ChannelType.forNumber(data.event)) {
            Biz.ChannelType.message -> runProcessors(
                msgProcessors, topic, suspendCancellableCoroutine { cont ->
                    try {
                        cont.resume(Biz.Message.parseFrom(data.body))
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }
            )
            Biz.ChannelType.signaling -> runProcessors(
                signalingProcessors, topic, suspendCancellableCoroutine { cont ->
                    try {
                        cont.resume(Signaling.Msg.parseFrom(data.body))
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }
            )
            else -> return data
        }
        // Null marks the envelope as consumed, even when a processor stopped its chain early.
        return null
    }

    /**
     * Passes [data] through [processors] in order; a processor returning null stops the chain.
     */
    suspend fun <T> runProcessors(
        processors: List<MessageParser<T>>,
        topic: String,
        data: T
    ) {
        var current: T? = data
        for (process in processors) {
            if (current == null) break
            // Each processor receives the previous one's output, so a processor that returns a
            // changed value alters what later ones see; the last result is discarded.
            current = process.dispatch(topic, current)
        }
    }
}
