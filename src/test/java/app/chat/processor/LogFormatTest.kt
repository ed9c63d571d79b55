package app.chat.processor

import app.net.ProtoLogger
import chat33.comet.Socket
import jalvatra.biz.Biz
import jalvatra.biz.msg.Msg
import org.junit.Assert.assertFalse
import org.junit.Test

class LogFormatTest {

    /** The socket's and the database's logs of a sign-in frame and a red packet leave out the session token and the packet's key. */
    @Test
    fun theLogsLeaveOutTheSessionTokenAndThePacketKey() {
        val auth = Socket.AuthMsg.newBuilder().setAppId("chat").setToken("session-token").build()
        val packet = Msg.RedPacket.newBuilder().setPacketId("7").setPrivateKey("packet-key").build().toByteString()
        for (line in listOf(describeAuthMsg(auth), ProtoLogger.authMsgToString(auth), describeContent(Biz.MsgType.RedPacket, packet))) {
            assertFalse(line, line.contains("session-token") || line.contains("packet-key"))
        }
    }
}
