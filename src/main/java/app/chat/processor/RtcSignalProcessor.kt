/*
 * Turns call signaling into RTCProto events on RtcSignalingManager.protoFlow. The start, stop and
 * accept actions each parse the body into their own message type, then send its traceId along with
 * the action number. Every action, handled or not, returns msg, so later processors in a chain
 * still receive it.
 */
package app.chat.processor

import app.rtc.signal.RtcSignalingManager
import com.bravarex.chat.core.rtc.data.RTCProto
import jalvatra.biz.signal.Signaling
import net.renvatec.MessageParser
import net.renvatec.ProtoParser

class RtcSignalProcessor : MessageParser<Signaling.Msg> {

	override suspend fun dispatch(topic: String, data: Signaling.Msg): Signaling.Msg? =
		processSignal(data)

	suspend fun processSignal(msg: Signaling.Msg): Signaling.Msg? {
		val signalFlow = RtcSignalingManager.protoFlow
		when (Signaling.NotifyType.forNumber(msg.action)) {
			Signaling.NotifyType.startCall -> {
				//被叫收到了来电
				val protocol = ProtoParser.parseProtocol(Signaling.SignalStartCall::class.java, msg.body)
				// The room id is 0 here and in stopCall; only acceptCall carries a room id,
				// signature, privateMapKey and sdkAppId.
				signalFlow.send(RTCProto(protocol.traceId, 0, msg.action))
			}
			Signaling.NotifyType.stopCall -> {
				//通话挂断
				val protocol = ProtoParser.parseProtocol(Signaling.SignalStopCall::class.java, msg.body)
				signalFlow.send(
					RTCProto(protocol.traceId, 0, msg.action, reason = protocol.reason)
				)
			}
			Signaling.NotifyType.acceptCall -> {
				//接听电话
				val protocol = ProtoParser.parseProtocol(Signaling.SignalAcceptCall::class.java, msg.body)
				signalFlow.send(
					RTCProto(
						protocol.traceId,
						protocol.roomId,
						msg.action,
						protocol.signature,
						protocol.privateMapKey,
						protocol.sdkAppId
					)
				)
			}
			else -> return msg
		}
		return msg
	}
}
