/*
 * Serves ChatDataSource over UserApi. It reads a user's profile through a query and turns the
 * returned name-value fields into a UserInfo. It sends profile and server-group changes as
 * contract requests, each inside transaction.execute. Reads map the response to Result.Success or
 * Result.Error.
 */
package app.session.data

import android.util.Log
import app.contract.ContractRequest
import app.contract.apiCall2
import app.transaction.TransactionSource
import app.wallet.api.UserApi
import chat.session.ChatDataSource
import chat.session.UserInfo
import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.seltavex.architecture.data.Result
import java.util.LinkedHashMap

internal class NetUserDataSource(private val remote: UserApi, private val transaction: TransactionSource) : ChatDataSource {
    /**
     * Only param goes into the request; keyword seeds the builder.
     */
    override suspend fun getUserInfo(keyword: String, filedName: String, param: ChatQuery): Result<UserInfo> {
        val response = apiCall2 { remote.getUserInfo(ContractRequest.createQuery(param)) }
        return if (response.isSucceed()) {
            val userResult = response.data()
            val builder = UserInfo.Builder(keyword)
            // Ids are compared as integers, so "9" sorts before "10"; a non-numeric id makes toInt
            // throw.
            builder.setChatServers(userResult.chatServers.sortedBy { it.id.toInt() }.toMutableList())
            // Insertion order keeps the chains in the order their fields arrive.
            val chains: MutableMap<String, String> = LinkedHashMap()
            // Fields with other names are skipped, and a repeated chain name keeps the later
            // value.
            for (field in userResult.fields) {
                if (field.name == "nickname") {
                    builder.setNickname(field.value)
                } else if (field.name == "avatar") {
                    builder.setAvatar(field.value)
                } else if (field.name == "pubKey") {
                    builder.setPubKey(field.value)
                } else if (field.name == "phone") {
                    builder.setPhone(field.value)
                } else if (field.name == "email") {
                    builder.setEmail(field.value)
                } else if (field.name.startsWith("chain.")) {
                    // Drops the six-character "chain." prefix, so "chain.abc" is stored under
                    // "abc".
                    val chain = field.name.substring(6)
                    chains[chain] = field.value
                }
            }
            builder.setChains(chains)
            Result.Success((builder.build()))
        } else {
            Result.Error(response.error())
        }
    }

    override suspend fun setUserInfo(
        fields: List<Field>
    ): Result<String> {
        return transaction.execute<String> {
            // The update fields travel under the "fields" key of a "chat.CreateRawUpdateUserTx"
            // request.
            val request = ContractRequest.create("chat.CreateRawUpdateUserTx", mapOf("fields" to fields))
            var data = apiCall2 { remote.getContractAddress(request) }
            Log.v("tag", "-------------------------  result = $data")
            data
        }
    }

    override suspend fun modifyServerGroup(groupInfo: List<ServerGroupInfo>): Result<String> {
        return transaction.execute<String> {
            // Each group becomes a map of its id, type, name and value, in the input order.
            val groups: MutableList<Any?> = ArrayList()
            for (serverGroupInfo in groupInfo) {
                groups.add(
                        mapOf(
                                "id" to serverGroupInfo.id,
                                "type" to serverGroupInfo.type,
                                "name" to serverGroupInfo.name,
                                "value" to serverGroupInfo.value
                        )
                )
            }
            // The group list travels under the "groups" key and is sent through getWalletAddress.
            val request = ContractRequest.create("chat.CreateRawUpdateServerGroupTx", mapOf("groups" to groups))
            var s = apiCall2 {
                remote.getWalletAddress(request)
            }
            s
        }
    }
}
