/*
 * Gets the mnemonic words for the password and passes them, with the callback id and data, to the
 * activity's sendMsgTrans2. If no words come back, it shows a password-error toast instead.
 */
package com.bravarex.chat.search

import android.widget.Toast
import com.bravarex.chat.R
import com.bravarex.wallet.sdk.MnemonicManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun doMessageCoroutine(password: String, activity: DappActivity, callbackId: Int, data: String) {
    val mnemonicWords = MnemonicManager.getMnemonicWords(password)
    if (mnemonicWords.isNotEmpty()) {
        activity.sendMsgTrans2(mnemonicWords, callbackId, data)
    } else {
        // A Toast must be shown from the main looper thread, and this suspend function may be
        // running on another dispatcher.
        withContext(Dispatchers.Main) {
            Toast.makeText(activity,
                    R.string.chat_tips_chat_pwd_error, Toast.LENGTH_SHORT).show()
        }
    }
}
