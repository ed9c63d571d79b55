package com.bravarex.chat.wallet.data.bean

import com.bravarex.chat.core.data.bean.Contact
import java.io.Serializable

/**
 * One transaction of an address, in the chain node's field names (Gson reads and writes it as is).
 * [address] is the other side of the transfer; [contact] the friend it belongs to, if any.
 */
class TransactionInfo(
    val txId: String,
    val blockTime: Long,
    val fee: String,
    val from: String,
    val to: String,
    val height: Int,
    val status: String,
    val value: String,
    val note: String?
) : Serializable {

    /** For Gson, so a transaction read from the node starts with the defaults below (an empty [address]). */
    constructor() : this("", 0, "", "", "", 0, "", "", null)

    var address: String = ""

    @Transient
    var contact: Contact? = null

    /** One page of transactions; [refresh] when it is the first page. */
    class Wrapper(val refresh: Boolean, val data: List<TransactionInfo>) : Serializable
}
