package com.bravarex.wallet.sdk.bean.response

import com.bravarex.wallet.sdk.bean.Balance

/**
 * 钱包余额返回结构
 */
class BalanceResponse : BaseResponse<Balance>()
