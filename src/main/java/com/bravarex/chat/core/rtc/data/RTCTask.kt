/*
 * Status checks on RTCTask: rtcType 1 means audio and 2 means video, a nonzero groupId marks a
 * group call, and busy covers both waiting and on-calling status.
 */
package com.bravarex.chat.core.rtc.data

/**
 * 当前是视频通话
 */
fun RTCTask.isVideo(): Boolean {
    return rtcType == 2
}

/**
 * 当前是音频通话
 */
fun RTCTask.isAudio(): Boolean {
    return rtcType == 1
}

/**
 * 当前是否在通话中
 */
fun RTCTask.isOnCalling(): Boolean {
    return status.get() == RTCTask.Status.ON_CALLING
}

/**
 * 当前是否在等待中
 */
fun RTCTask.isWaiting(): Boolean {
    return status.get() == RTCTask.Status.WAITING
}

/**
 * 当前是否在忙状态
 */
fun RTCTask.isBusy(): Boolean {
    return status.get() == RTCTask.Status.ON_CALLING || status.get() == RTCTask.Status.WAITING
}

/**
 * 当前是否在群聊状态
 */
fun RTCTask.isGroup(): Boolean {
    return groupId != 0L
}
