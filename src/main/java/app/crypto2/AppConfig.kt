/*
 * Exposes the FULL_CHAIN entry of a nested AbstractConfig over redPacket-pro.properties as
 * fullChain.
 */
package app.crypto2

import com.seltavex.architecture.util.AbstractConfig

object AppConfig {
    val fullChain: String = RedPacketConfig["FULL_CHAIN"]
    object RedPacketConfig : AbstractConfig("redPacket-pro.properties")
}
