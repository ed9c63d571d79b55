/*
 * Handles a personal-sign request after the password is entered. The mnemonic is unlocked with the
 * password, and the derived ETH key is passed to PersonalSignTask on a new thread.
 */
package com.bravarex.chat.search

import com.bravarex.wallet.sdk.MnemonicManager
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import dapp.EthKeyDeriver

//personalSign签名
suspend fun DappActivity.personalSignCoroutine(password: String, params: JSONArray, id: String) {
    //获得私钥
    val mnemonicWords = MnemonicManager.getMnemonicWords(password)
    // An empty word list means the password did not unlock the mnemonic.
    if (mnemonicWords.isNotEmpty()) {
        val key = EthKeyDeriver.derivePrivateKey("ETH", mnemonicWords)
        // Signing runs on a plain thread, so it is not tied to the coroutine or its cancellation.
        thread(block = PersonalSignTask(params, key, this@personalSignCoroutine, id))
    } else {
        withContext(Dispatchers.Main) { personalSignWrongPasswordToast() }
    }
}
