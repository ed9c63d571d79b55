package model.tabstate

import java.io.Serializable

/**
 * Payload of the status channel: this account logged in on another device, [deviceName], at
 * [datetime] (ms since epoch).
 */
data class StatusEventPayload(val deviceName: String, val datetime: Long) : Serializable
