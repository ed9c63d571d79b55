/*
 * Response envelope whose result is a list of Transactions entries.
 */
package com.bravarex.wallet.sdk.bean.response

import com.bravarex.wallet.sdk.bean.Transactions

class TransactionResponse : BaseResponse<List<Transactions>>()
