/*
 * Forwards friend addresses and groups to signGroupMembers, fixing its second argument to 1.
 */
package app.contract2

import app.transaction.ServerGroupApi

suspend fun ServerGroupApi.addFriendsContinuation(address: List<String>, groups: List<String>) =
    signGroupMembers(address, 1, groups)
