/*
 * IOException subclass carrying a numeric error code. When only a code is given, the message comes
 * from string resources picked by that code through Arch.context.
 */
package com.seltavex.architecture.exception

import com.seltavex.architecture.Arch
import com.seltavex.architecture.R

import java.io.IOException

class ApiException : IOException {

    /**
     * Stays 0 for the message-only and wrapping constructors, so code reads 0 there.
     */
    private var errorCode: Int = 0

    val code: Int
        get() = errorCode

    /**
     * JvmOverloads gives Java a code-only constructor that looks up the message; an explicit null
     * message stays null.
     */
    @JvmOverloads
    constructor(errorCode: Int, errorMessage: String? = getApiExceptionMessage(errorCode)) : this(errorMessage) {
        this.errorCode = errorCode
    }

    constructor(errorMessage: String?) : super(errorMessage)

    constructor(e: Exception) : super(e)

    companion object {

        private fun getApiExceptionMessage(code: Int): String? {
            // -1 gives no message, codes 0 to 8 map to fixed resources, and any other code, e.g.
            // 42, falls to the unknown1 string.
            return when (code) {
                -1 -> null
                0 -> Arch.context.getString(R.string.arch_error_unknown)
                1 -> Arch.context.getString(R.string.arch_error_certificate)
                2 -> Arch.context.getString(R.string.arch_error_service_domain)
                3 -> Arch.context.getString(R.string.arch_error_service)
                4 -> Arch.context.getString(R.string.arch_error_network)
                5 -> Arch.context.getString(R.string.arch_error_response_parse)
                6 -> Arch.context.getString(R.string.arch_error_request)
                7 -> Arch.context.getString(R.string.arch_error_connect)
                8 -> Arch.context.getString(R.string.arch_error_data_structure)
                else -> Arch.context.getString(R.string.arch_error_unknown1)
            }
        }
    }
}
