/*
 * Turns raw socket frames into Socket.Proto values and writes debug-only log lines for them.
 * decodePacket reads a fixed 14-byte big-endian header followed by the body. logPacket first tries
 * a ProtocolPrinter looked up through the router. If that lookup gave null, it falls back to
 * per-op text built by authMsgToString and protoToString, with the auth token masked.
 */
package app.net

import chat33.comet.Socket
import com.bravarex.arch.connection.utils.ProtocolPrinter
import com.google.protobuf.ByteString
import com.seltavex.architecture.Arch
import com.seltavex.architecture.util.logD
import jalvatra.proto.Api
import java.nio.ByteBuffer
import java.nio.ByteOrder
import router.RouterProvider

object ProtoLogger {

    /**
     * The lookup runs once, when the object is first used. runCatching turns a missing or failing
     * router service into null, so logPacket uses its own formatting.
     */
    val printer = runCatching { RouterProvider.getInstance().navigation(ProtocolPrinter::class.java) }.getOrNull()

    fun logPacket(proto: Socket.Proto, tag: String) {
        // Returning before any body parsing means non-debug builds do no parsing or string
        // building here.
        if (!Arch.debug) return
        val stringBuilder = try {
            // Op 1 parses the body as AuthMsg and ops 7, 8 and 9 parse it as Api.Proto. Op 2
            // prints the raw ByteString, and op 10 and any other op print an empty body.
            printer?.formatProto(proto) ?: when (proto.op) {
                1 -> "ver=" + proto.ver + " op=" + Socket.Command.forNumber(proto.op) + " seq=" + proto.seq + " ack=" + proto.ack + " body=" + authMsgToString(
                    Socket.AuthMsg.parseFrom(proto.body)
                )
                2 -> "ver=" + proto.ver + " op=" + Socket.Command.forNumber(proto.op) + " seq=" + proto.seq + " ack=" + proto.ack + " body=" + proto.body
                10 -> "ver=" + proto.ver + " op=" + Socket.Command.forNumber(proto.op) + " seq=" + proto.seq + " ack=" + proto.ack + " body=[]"
                7, 8, 9 -> {
                    // proto数据
                    val msg = Api.Proto.parseFrom(proto.body)
                    "ver=" + proto.ver + " op=" + Socket.Command.forNumber(
                        proto.op
                    ) + " seq=" + proto.seq + " ack=" + proto.ack + " body=" + protoToString(msg)
                }
                else -> "ver=" + proto.ver + " op=" + Socket.Command.forNumber(proto.op) + " seq=" + proto.seq + " ack=" + proto.ack + " body=[]"
            }
        } catch (e: Exception) {
            // If the printer or a body parse throws, the line is rebuilt from the raw fields. This
            // fallback has no ack and prints the unparsed body.
            StringBuilder().append("ver=")
                .append(proto.ver).append(" op=")
                .append(Socket.Command.forNumber(proto.op))
                .append(" seq=")
                .append(proto.seq).append(" body=")
                .append(proto.body)
                .toString()
        }
        logD("msg:$tag|", stringBuilder)
    }

    fun authMsgToString(msg: Socket.AuthMsg): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("[")
        stringBuilder.append(StringBuilder().append("appId=").append(msg.appId).append(", ")
            .toString())
        // Any non-empty token is printed as "***" and an empty one as nothing, so the token's
        // value never reaches the log.
        stringBuilder.append("token=" + (if (msg.token.isEmpty()) "" else "***") + ", ")
        if (msg.ext.size() > 0) {
            stringBuilder.append("ext=" + msg.ext)
        } else {
            stringBuilder.append("ext=[]")
        }
        stringBuilder.append("]")
        return stringBuilder.toString()
    }

    fun protoToString(proto: Api.Proto): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("[")
        stringBuilder.append(StringBuilder().append("event=").append(proto.event)
            .append(", ").toString())
        stringBuilder.append("body=" + proto.body)
        stringBuilder.append("]")
        return stringBuilder.toString()
    }

    // Header: 2-byte version, 4-byte op, 4-byte seq, 4-byte ack, followed by the body
    fun decodePacket(bs: ByteArray): Socket.Proto {
        var buffer = ByteArray(2)
        System.arraycopy(bs, 0, buffer, 0, 2)
        val verBuf = buffer

        buffer = ByteArray(4)
        System.arraycopy(
            bs,
            2,
            buffer,
            0,
            4
        )
        val cmdBuf = buffer

        buffer = ByteArray(4)
        System.arraycopy(
            bs,
            6,
            buffer,
            0,
            4
        )
        val seqBuf = buffer

        buffer = ByteArray(4)
        System.arraycopy(
            bs,
            10,
            buffer,
            0,
            4
        )
        val ackBuf = buffer

        // Input shorter than 14 bytes throws from one of the copies above. Exactly 14 bytes gives
        // an empty body, and the copy is skipped.
        buffer = ByteArray(bs.size - 14)
        if (!buffer.isEmpty()) {
            System.arraycopy(bs, 14, buffer, 0, buffer.size)
        }

        val protoBuilder = Socket.Proto.newBuilder()
        // The version is read as a signed short and then widened, so bytes 00 01 give 1 and values
        // above 0x7FFF come out negative. Bytes 00 00 00 07 in the op field give op 7.
        protoBuilder.ver = ByteBuffer.wrap(verBuf).order(ByteOrder.BIG_ENDIAN).short.toInt()
        protoBuilder.op = ByteBuffer.wrap(cmdBuf).order(ByteOrder.BIG_ENDIAN).int
        protoBuilder.seq = ByteBuffer.wrap(seqBuf).order(ByteOrder.BIG_ENDIAN).int
        protoBuilder.ack = ByteBuffer.wrap(ackBuf).order(ByteOrder.BIG_ENDIAN).int
        protoBuilder.body =
            ByteString.copyFrom(buffer, 0, buffer.size)
        return protoBuilder.build()
    }
}
