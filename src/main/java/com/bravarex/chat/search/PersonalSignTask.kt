/*
 * Signs the first request parameter as an Ethereum prefixed personal message and returns the
 * signature to the page as a quoted hex string. Any failure is reported to the page as error 4001.
 */
package com.bravarex.chat.search

import app.listeners.DappTaskRunnable
import org.json.JSONArray
import org.web3j.crypto.Credentials
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

internal class PersonalSignTask (private val params: JSONArray, private val privKey: String, private val activity: DappActivity, private val id: String) :
    Function0<Unit> {
        override fun invoke() {
            try {
                val message = params.getString(0)
                val key = privKey
                val credentials = Credentials.create(key)
                // A message starting with "0x" is signed as the bytes it encodes; any other text
                // is signed as its UTF-8 bytes.
                val messageToSign = if (message.startsWith("0x")) {
                    Numeric.hexStringToByteArray(message)
                } else {
                    message.toByteArray(Charsets.UTF_8)
                }

                // The standard personal-message prefix and length are added before hashing, so the
                // signature differs from one over the raw bytes.
                val signatureData = Sign.signPrefixedMessage(messageToSign, credentials.ecKeyPair)

                val v = signatureData.v
                val r = signatureData.r
                val s = signatureData.s

                // r (32 bytes) || s (32 bytes) || v (1 byte)
                val signature = ByteArray(65)
                System.arraycopy(r, 0, signature, 0, 32)
                System.arraycopy(s, 0, signature, 32, 32)
                // Only the first byte of v is used, which gives a 65-byte result.
                signature[64] = v[0]

                val signatureHex = Numeric.toHexString(signature)
                activity.sendToJs(id, "\"$signatureHex\"")

            } catch (e: Exception) {
                // Any exception, such as a missing parameter, bad hex or a bad key, ends here, and
                // the error reply is posted to the WebView's thread.
                activity.binding.webView.post(
                    DappTaskRunnable(
                        activity,
                        id,
                        "{\"code\": 4001, \"message\": \"User rejected or transaction failed\"}",
                        3
                    )
                )
            }
        }
    }
