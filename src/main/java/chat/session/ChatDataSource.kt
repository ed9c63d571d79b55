package chat.session

import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.seltavex.architecture.data.Result

/**
 * Each call reports its outcome through Result; searchMessages may succeed with a null UserInfo.
 */
interface ChatDataSource {
    /** The user's profile from the chat contract (NetUserDataSource; UserRepository also saves it). */
    suspend fun getUserInfo(address: String, pubKey: String, query: ChatQuery): Result<UserInfo>

    /** Signs and sends the update of the user's fields. */
    suspend fun setUserInfo(fields: List<Field>): Result<String>

    /** Signs and sends the user's server groups. */
    suspend fun modifyServerGroup(serverGroups: List<ServerGroupInfo>): Result<String>

    suspend fun syncServerGroups(serverGroups: List<ServerGroupInfo>): Result<String> = modifyServerGroup(serverGroups)

    suspend fun syncFields(fields: List<Field>): Result<String> = setUserInfo(fields)

    suspend fun uploadFields(fields: List<Field>): Result<String> = setUserInfo(fields)

    suspend fun searchMessages(serverId: String, chatId: String, query: ChatQuery): Result<UserInfo?> =
        getUserInfo(serverId, chatId, query)
}
