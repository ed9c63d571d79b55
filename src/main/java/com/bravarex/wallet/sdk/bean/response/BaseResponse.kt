/*
 * Generic response envelope holding a request id, an optional error string and a result.
 */
package com.bravarex.wallet.sdk.bean.response

import java.io.Serializable

/**
 * 基础response
 */
open class BaseResponse<T> : Serializable {
    var id: Int = 0
    var error: String? = null
    var result: T? = null
}
