package com.bravarex.wallet.sdk.net

/**
 * 网络层返回实体
 */
data class GoResponse<T>(val id: Int, val error: String?, val result: T)
