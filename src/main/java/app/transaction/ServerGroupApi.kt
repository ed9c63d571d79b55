/*
 * Declares suspend calls that create group keys, sign with key lists and query users or server
 * groups by ChatQuery, each answering in a Result.
 */
package app.transaction

import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.UserAddress
import com.bravarex.chat.core.data.bean.UserResult
import com.seltavex.architecture.data.Result

interface ServerGroupApi {
    suspend fun createGroupKey(groups: List<ServerGroupInfo?>?): Result<String?>
    suspend fun signGroupMembers(keys: List<String?>?, type: Int, members: List<String?>?): Result<String>
    /**
     * queryUserAddress and queryUserAddressWrapper share the same parameter and return type, so
     * only their implementations tell them apart.
     */
    suspend fun queryUserAddress(query: ChatQuery): Result<UserAddress.Wrapper>
    suspend fun queryUserAddressWrapper(query: ChatQuery): Result<UserAddress.Wrapper>
    suspend fun queryUserResult(query: ChatQuery): Result<UserResult>
    suspend fun queryServerGroup(query: ChatQuery): Result<ServerGroupInfo.Wrapper?>
    suspend fun signGroupTx(keys: List<String?>?, type: Int): Result<String>
}
