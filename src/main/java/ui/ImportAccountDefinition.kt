package ui

/**
 * The character rule of a password set while importing or backing up an account (the 8-16 length
 * rule is checked apart by the callers): the wallet password rule, [PasswordValidator].
 */
object ImportAccountDefinition {

    @JvmStatic
    fun isValidPassword(password: String): Boolean = PasswordValidator.check(password)
}
