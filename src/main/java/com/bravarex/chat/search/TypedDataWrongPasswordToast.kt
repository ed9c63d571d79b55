/*
 * Shows a short wrong-password toast and returns it; it is used when typed-data signing cannot
 * unlock the mnemonic.
 */
package com.bravarex.chat.search

import android.widget.Toast
import com.bravarex.chat.R

fun DappActivity.typedDataWrongPasswordToast(): Toast {
    return Toast.makeText(this, R.string.chat_tips_chat_pwd_error, Toast.LENGTH_SHORT).apply { show() }
}
