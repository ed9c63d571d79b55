package ui

/**
 * Character rule of the wallet and encrypt passwords (the 8-16 length rule is checked apart by
 * the callers): at least one letter and one digit.
 */
object PasswordValidator {

    @JvmStatic
    fun check(password: String): Boolean =
        password.any { it in 'a'..'z' || it in 'A'..'Z' } && password.any { it in '0'..'9' }
}
