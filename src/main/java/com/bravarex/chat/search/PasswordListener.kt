/*
 * Adapts a password handler to CancelCallback: only onSuccess passes the password on, while
 * dismiss and cancel do nothing.
 */
package com.bravarex.chat.search

import callback.CancelCallback

/**
 * 密码回调
 */
class PasswordListener(
    private val onGetPassword: (String) -> Unit
) : CancelCallback {
    override fun onDismiss() {

    }

    override fun onCancel() {

    }

    override fun onSuccess(password: String) {
        onGetPassword(password)
    }

}
