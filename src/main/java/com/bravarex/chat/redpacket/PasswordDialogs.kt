package com.bravarex.chat.redpacket

import callback.CancelCallback
import com.bravarex.chat.biz.ui.PasswordVerifyFragment

/**
 * Sets the password dialog's result callback, in the call form the red-packet screens use.
 */
internal fun PasswordVerifyFragment.setListener(callback: CancelCallback) {
    listener = callback
}

/**
 * The set-password dialog's success: [block] gets the password just set.
 */
internal fun PasswordVerifyFragment.setOnPasswordSetListener(block: (String) -> Unit) {
    listener = object : CancelCallback {
        override fun onSuccess(password: String) = block(password)
    }
}
