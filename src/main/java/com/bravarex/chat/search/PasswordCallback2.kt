/*
 * Wraps a password handler as a function object and passes each password on unchanged.
 */
package com.bravarex.chat.search

/**
 * 密码回调
 */
class PasswordCallback2(
    private val onGetPassword: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(password: String) {
        onGetPassword(password)
    }
}
