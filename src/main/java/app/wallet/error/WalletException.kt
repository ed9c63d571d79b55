/*
 * Wraps a numeric wallet error code in a RuntimeException carrying a localized message from the
 * app context.
 */
package app.wallet.error

import com.bravarex.chat.core.R
import com.seltavex.architecture.Arch

class WalletException(private val errorCode: Int) : RuntimeException(errorMessageFor(errorCode)) {
    /**
     * Kept so toString returns only the localized text, without the class name Throwable prefixes.
     */
    private val errorMessage: String = errorMessageFor(errorCode)

    override fun toString(): String {
        return errorMessage
    }

    companion object {
        /**
         * 生产错误信息
         */
        fun errorMessageFor(errorCode: Int): String = when (errorCode) {
            // Codes 1000 to 1003 have messages; others get the unknown one.
            1000 -> Arch.context.getString(R.string.core_error_decrypt_fail)
            1001 -> Arch.context.getString(R.string.core_error_encrypt_fail)
            1002 -> Arch.context.getString(R.string.core_error_create_words_fail)
            1003 -> Arch.context.getString(R.string.core_error_save_words_fail)
            else -> Arch.context.getString(R.string.core_error_unknown)
        }
    }
}
