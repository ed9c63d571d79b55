/*
 * Gets the mnemonic words for the password and, when there are any, has the activity sign and send
 * the created transaction through sendTrans2. Otherwise it shows a password-error toast.
 */
package com.bravarex.chat.search

import android.widget.Toast
import com.bravarex.chat.R
import com.bravarex.wallet.sdk.MnemonicManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dapp.CreatedTransaction

suspend fun signTransactionCoroutine(password: String, activity: DappActivity, createTran: CreatedTransaction) {
    val mnemonicWords = MnemonicManager.getMnemonicWords(password)
    if (mnemonicWords.isNotEmpty()) {
        activity.sendTrans2(mnemonicWords, createTran)
    } else {
        // Switches to the main thread because a Toast must be shown there.
        withContext(Dispatchers.Main) {
            Toast.makeText(activity, R.string.chat_tips_chat_pwd_error,
                Toast.LENGTH_SHORT).show()
        }
    }
}
