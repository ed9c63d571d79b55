package app.contract2

import app.transaction.ServerGroupApi
import com.bravarex.chat.core.data.bean.ServerGroupInfo

/**
 * The whole groupInfo list goes to createGroupKey in one call.
 */
suspend fun ServerGroupApi.modifyServerGroupContinuation(groupInfo: List<ServerGroupInfo>) =
    createGroupKey(groupInfo)
