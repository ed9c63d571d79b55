package com.bravarex.chat.core.rtc.data

/**
 * Reasons a call ended, numbered 1 to 6, with no zero value.
 */
object RTCEndStatus {
    //正常挂断
    const val NORMAL = 1
    //拒绝通话
    const val REJECT = 2
    //取消通话
    const val CANCEL = 3
    //对方正忙
    const val BUSY = 4
    //连接超时
    const val TIMEOUT = 5
    //失败
    const val FAIL = 6
}
