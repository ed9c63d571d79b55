package com.bravarex.chat.router.live

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface LiveService : IProvider {
    companion object {
        /**
         * Default value for the status argument of joinLiveRoom.
         */
        const val DEFAULT_STATUS = 0
    }

    /**
     * 加入直播间
     */
    suspend fun joinLiveRoom(context: Context, status: Int, roomId: String): String

    /**
     * Enters the live room [roomId] with [status]; the same as [joinLiveRoom].
     */
    suspend fun enterLive(context: Context, status: Int, roomId: String): String =
        joinLiveRoom(context, status, roomId)
}
