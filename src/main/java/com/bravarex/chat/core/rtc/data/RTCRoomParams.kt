/*
 * Serializable parameters for an RTC room, where Gson reads signature from the JSON key userSig.
 */
package com.bravarex.chat.core.rtc.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RTCRoomParams(
    val sdkAppId: Int,
    val roomId: Int,
    @SerializedName("userSig")
    val signature: String? = null,
    @SerializedName("privateMapKey")
    val privateMapKey: String?
) : Serializable
