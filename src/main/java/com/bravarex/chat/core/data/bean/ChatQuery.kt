package com.bravarex.chat.core.data.bean

import com.seltavex.architecture.ext.bytes2Hex
import com.seltavex.architecture.ext.hex2Bytes
import com.seltavex.architecture.ext.sha256Bytes
import walletapi.Walletapi
import java.io.Serializable

/**
 * The parameter of a "Chain33.Query" call to the chat contract: executor, function and payload.
 * A query about the asker's own relations (friends, blocked users, server groups) is signed with
 * the asker's private key ("sign": DER signature of sha256("mainAddress*time"), hex), so the
 * contract answers only its owner; a key that is no 32-byte private key leaves it unsigned.
 */
data class ChatQuery(
    val execer: String,
    val funcName: String,
    val payload: Map<String, Any?>,
) : Serializable {

    companion object {
        private const val EXECER = "chat"

        /** The profile of [targetAddress], asked by [mainAddress]. */
        @JvmStatic
        fun userQuery(mainAddress: String, targetAddress: String, keyword: String, key: String): ChatQuery {
            return create(
                "GetUser", mainAddress, key,
                mapOf("mainAddress" to mainAddress, "targetAddress" to targetAddress, "index" to keyword)
            )
        }

        /** The server groups (chat server list) of [mainAddress]. */
        @JvmStatic
        fun serverGroupQuery(mainAddress: String, keyword: String, key: String): ChatQuery {
            return create("GetServerGroups", mainAddress, key, mapOf("mainAddress" to mainAddress, "index" to keyword))
        }

        /** One page of friends of [mainAddress], after the address [keyword] ("" for the first). */
        @JvmStatic
        fun friendsQuery(mainAddress: String, keyword: String, key: String): ChatQuery {
            return create(
                "GetFriends", mainAddress, key,
                mapOf("mainAddress" to mainAddress, "count" to PAGE_COUNT, "index" to keyword)
            )
        }

        /** One page of users [mainAddress] blocked, after the address [keyword] ("" for the first). */
        @JvmStatic
        fun blockQuery(mainAddress: String, keyword: String, key: String): ChatQuery {
            return create(
                "GetBlockList", mainAddress, key,
                mapOf("mainAddress" to mainAddress, "count" to PAGE_COUNT, "index" to keyword)
            )
        }

        /** Rows per page of the list queries. */
        const val PAGE_COUNT = 20

        private fun create(funcName: String, mainAddress: String, key: String, fields: Map<String, Any?>): ChatQuery {
            val payload = LinkedHashMap(fields)
            val time = System.currentTimeMillis()
            if (key.length == 64) {
                runCatching {
                    val hash = "$mainAddress*$time".toByteArray().sha256Bytes()
                    payload["time"] = time
                    payload["sign"] = Walletapi.chatSign(hash, key.hex2Bytes()).bytes2Hex()
                }
            }
            return ChatQuery(EXECER, funcName, payload)
        }
    }
}
