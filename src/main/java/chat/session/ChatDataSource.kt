package chat.session

import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.seltavex.architecture.data.Result

/**
 * Each call reports its outcome through Result; searchMessages may succeed with a null UserInfo.
 */
interface ChatDataSource {
    suspend fun syncServerGroups(serverGroups: List<ServerGroupInfo>): Result<String>

    suspend fun syncFields(fields: List<Field>): Result<String>

    suspend fun searchMessages(serverId: String, chatId: String, query: ChatQuery): Result<UserInfo?>
}
