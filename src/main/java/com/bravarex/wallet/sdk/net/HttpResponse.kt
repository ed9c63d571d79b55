package com.bravarex.wallet.sdk.net

/**
 * 网络请求返回结构
 */
data class HttpResponse<out T>(
        val code: Int,
        val msg: String,
        val message: String,
        val data: T?
)
