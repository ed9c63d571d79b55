package app.backup.net

import app.api.ContractApi
import app.contract.ContractRequest
import app.contract.apiCall2
import app.transaction.ServerGroupApi
import com.bravarex.chat.core.data.bean.ChatQuery
import com.bravarex.chat.core.data.bean.ServerGroupInfo
import com.bravarex.chat.core.data.bean.UserAddress
import com.bravarex.chat.core.data.bean.UserResult
import com.seltavex.architecture.data.Result

/**
 * Adapts app.api.ContractApi to app.transaction.ServerGroupApi: queries of the chat contract go
 * out as "Chain33.Query" with the [ChatQuery] as the parameter; the update calls ask the contract
 * node for the unsigned transaction ("chat.CreateRaw...Tx"), whose hex is the result, for the
 * caller to sign and send (TransactionSource). apiCall2 turns each reply into a Result.
 */
class ContractRemote(val api: ContractApi) : ServerGroupApi {

    /** The transaction that writes [groups] to the user's chat server list (type 0 keep, 1 add, 2 delete). */
    override suspend fun createGroupKey(groups: List<ServerGroupInfo?>?): Result<String?> {
        val list = groups.orEmpty().filterNotNull().map {
            mapOf(Pair("id", it.id), Pair("type", it.type), Pair("name", it.name), Pair("value", it.value))
        }
        return apiCall2 {
            api.fetchStringValue(ContractRequest.create("chat.CreateRawUpdateServerGroupTx", mapOf(Pair("groups", list))))
        }
    }

    /** The transaction that adds (type 1) or deletes (type 2) the friends [keys], in the friend groups [members]. */
    override suspend fun signGroupMembers(keys: List<String?>?, type: Int, members: List<String?>?): Result<String> {
        val groups = members.orEmpty().filterNotNull()
        val friends = keys.orEmpty().filterNotNull().map {
            mapOf(Pair("friendAddress", it), Pair("type", type), Pair("groups", groups))
        }
        return apiCall2 {
            api.fetchStringResult(ContractRequest.create("chat.CreateRawUpdateFriendTx", mapOf(Pair("friends", friends))))
        }
    }

    /** The block list page [query] asks for. */
    override suspend fun queryUserAddress(query: ChatQuery): Result<UserAddress.Wrapper> {
        return apiCall2 { api.fetchUserAddress(ContractRequest.createQuery(query)) }
    }

    /** The friend list page [query] asks for. */
    override suspend fun queryUserAddressWrapper(query: ChatQuery): Result<UserAddress.Wrapper> {
        return apiCall2 { api.fetchUserAddresses(ContractRequest.createQuery(query)) }
    }

    override suspend fun queryUserResult(query: ChatQuery): Result<UserResult> {
        return apiCall2 { api.fetchUserResult(ContractRequest.createQuery(query)) }
    }

    override suspend fun queryServerGroup(query: ChatQuery): Result<ServerGroupInfo.Wrapper?> {
        return apiCall2 { api.fetchServerGroupInfo(ContractRequest.createQuery(query)) }
    }

    /** The transaction that blocks (type 1) or unblocks (type 2) the users [keys]. */
    override suspend fun signGroupTx(keys: List<String?>?, type: Int): Result<String> {
        val list = keys.orEmpty().filterNotNull().map { mapOf(Pair("targetAddress", it), Pair("type", type)) }
        return apiCall2 {
            api.fetchStringValues(ContractRequest.create("chat.CreateRawUpdateBlockTx", mapOf(Pair("list", list))))
        }
    }
}
