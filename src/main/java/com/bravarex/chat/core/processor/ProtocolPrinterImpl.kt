/*
 * Turns a socket Proto frame into a one-line log string for the printer exposed at the
 * /core/printer route. The op code picks the layout: op 1 decodes the body as AuthMsg, ops 7 to 9
 * decode it as Api.Proto, and other ops show only seq, with ack added for op 10 and the default
 * case.
 */
package com.bravarex.chat.core.processor

import android.content.Context

import app.chat.processor.describeAuthMsg
import app.chat.processor.describeProto

import chat33.comet.Socket

import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.arch.connection.utils.ProtocolPrinter

import jalvatra.proto.Api

@Route(path = "/core/printer")
class ProtocolPrinterImpl : ProtocolPrinter {
    override fun init(context: Context) = Unit

    override fun formatProto(proto: Socket.Proto): String {
        // If parsing the body throws, the catch builds a space-separated line with the raw body
        // instead.
        return try {
            // output layout depends on the operation code
            when (proto.op) {
                1 -> "op=${Socket.Command.forNumber(proto.op)}\t\tseq=${proto.seq}\t${describeAuthMsg(Socket.AuthMsg.parseFrom(proto.body))}"
                2 -> "op=${Socket.Command.forNumber(proto.op)}\tseq=${proto.seq}"
                3 -> "op=${Socket.Command.forNumber(proto.op)}\t\tseq=${proto.seq}"
                4 -> "op=${Socket.Command.forNumber(proto.op)}\tseq=${proto.seq}"
                7 -> "op=${Socket.Command.forNumber(proto.op)}\t\t\tseq=${proto.seq}\t${describeProto(Api.Proto.parseFrom(proto.body))}"
                8 -> "op=${Socket.Command.forNumber(proto.op)}\tseq=${proto.seq}\t${describeProto(Api.Proto.parseFrom(proto.body))}"
                9 -> "op=${Socket.Command.forNumber(proto.op)}\t\tseq=${proto.seq}\t${describeProto(Api.Proto.parseFrom(proto.body))}"
                // The op name comes from the protobuf forNumber lookup, so an unknown op such as
                // 42 prints as "op=null".
                10 -> "op=${Socket.Command.forNumber(proto.op)}\tseq=${proto.seq}\tack=${proto.ack}"
                else ->
                    "" + "op=${Socket.Command.forNumber(proto.op)}\t\t" +
                        "seq=${proto.seq}\t" +
                        "ack=${proto.ack}"
            }
        } catch (e: Exception) {
            "" + "op=${Socket.Command.forNumber(proto.op)} " +
                "seq=${proto.seq} " +
                "body=${proto.body}"
        }
    }
}
