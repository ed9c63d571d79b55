package util

import ui.PasswordValidator

/**
 * A wallet password: 8 to 16 characters with letters and digits.
 */
object PasswordUtils {

    @JvmStatic
    fun isValid(password: String): Boolean =
        password.length in 8..16 && PasswordValidator.check(password)
}
