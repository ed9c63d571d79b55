package com.seltavex.architecture.net

import java.io.Serializable

/**
 * The server's JSON envelope: a result code (0 is success, see apiCall), a message and the data.
 */
data class HttpResult<T>(
    val code: Int,
    val message: String?,
    val data: T
) : Serializable
