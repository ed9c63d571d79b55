/*
 * Signs structured typed data with the ETH key derived from the password-unlocked mnemonic. The
 * hash comes from StructuredDataEncoder, and the signature is returned to the page as "0x"
 * followed by r, s and v in hex. A wrong password shows a toast instead.
 */
package com.bravarex.chat.search

import android.util.Log
import com.bravarex.wallet.sdk.MnemonicManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.web3j.crypto.Credentials
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric
import dapp.EthKeyDeriver

suspend fun DappActivity.typedDataSigner(password: String, jsonData: String, id: String) {
    //获得私钥
    val mnemonicWords = MnemonicManager.getMnemonicWords(password)
    if (mnemonicWords.isNotEmpty()) {
        val key = EthKeyDeriver.derivePrivateKey("ETH", mnemonicWords)
        //进行签名生成签名串
        val signedMessage: Sign.SignatureData =
            Sign.signMessage(StructuredDataEncoder(jsonData).hashStructuredData(), Credentials.create(key).ecKeyPair, false)
        val stringBuilder = StringBuilder()
        stringBuilder.append("0x")
            .append(Numeric.toHexStringNoPrefix(signedMessage.r))
            .append(Numeric.toHexStringNoPrefix(signedMessage.s))
        val v = Numeric.toHexString(signedMessage.v).replace("0x", "")
        // A one-digit v is padded to two hex digits, so v always takes the last two characters.
        if (v.length == 1) {
            stringBuilder.append("0")
        }
        stringBuilder.append(v)
        val finalSignature = stringBuilder.toString()
        Log.v("wawa", "finalSignature = $finalSignature")
        // The signature is wrapped in quotes so the page receives a JSON string.
        sendToJs(id, "\"$finalSignature\"")
    } else {
        // Toasts must be shown on the main thread, and this code runs on IO.
        withContext(Dispatchers.Main) { typedDataWrongPasswordToast() }
    }
}
