package com.bravarex.chat.search

import android.content.Context
import com.bravarex.chat.R
import com.bravarex.wallet.sdk.MnemonicManager
import dapp.EthKeyDeriver
import org.web3j.crypto.Credentials
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * personal_sign for the DApp page: the wallet password opens the mnemonic, whose ETH key signs the message.
 */
object WalletModule {
    /** A "0x" message is signed as bytes, anything else as UTF-8 text; a wrong password throws. */
    fun signMessage(context: Context, msg: Any?, password: String): Sign.SignatureData {
        val words = MnemonicManager.getMnemonicWords(password)
        require(words.isNotEmpty()) { context.getString(R.string.chat_tips_chat_pwd_error) }
        val text = msg?.toString() ?: ""
        val bytes = if (text.startsWith("0x")) Numeric.hexStringToByteArray(text) else text.toByteArray(Charsets.UTF_8)
        return Sign.signPrefixedMessage(bytes, Credentials.create(EthKeyDeriver.derivePrivateKey("ETH", words)).ecKeyPair)
    }
}

/** r || s || v as "0x" hex. */
fun encode(signature: Sign.SignatureData): String = Numeric.toHexString(signature.r + signature.s + signature.v)

/** A hex string as a JSON string literal. */
fun toJSONHex(hex: String): String = "\"$hex\""

fun getTrustErrorMessage(e: Exception): String = e.message ?: e.javaClass.simpleName

/** The decimal text rounded down to at most scale fraction digits, without trailing zeros. */
fun String.formatDecimal(scale: Int): String = try {
    BigDecimal(this).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
} catch (e: NumberFormatException) {
    this
}
