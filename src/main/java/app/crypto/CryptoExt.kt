/*
 * Encrypts and decrypts strings, byte arrays and streams with AES in CBC mode and PKCS7 padding.
 * Every ciphertext is a random 16-byte IV followed by the encrypted body: the encrypt functions
 * prepend the IV, and the decrypt functions split it off first. The stream variants get their key
 * from contactKey for a peer id. The string and byte helpers take the key as a string passed
 * through hex2Bytes. When no key is available, the decrypt paths and encrypt return their input
 * unchanged, and the decrypt paths also do so when any step throws.
 */
package app.crypto

import android.util.Base64

import app.contact.ContactManager

import chat.session.LoginController

import com.bravarex.chat.core.data.bean.pubKey
import com.seltavex.architecture.di.getRootScope
import com.seltavex.architecture.ext.hex2Bytes
import com.seltavex.architecture.util.logV

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.InputStream
import java.io.SequenceInputStream
import java.nio.charset.StandardCharsets
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import walletapi.Walletapi

/**
 * Returns "" for null or empty data, and returns the original data when the key is null or empty
 * or when any step throws. For example, a decoded payload shorter than 16 bytes makes the array
 * copy throw, so the input comes back as is.
 */
fun decryptBase64(data: String?, key: String?): String {
    return if (data.isNullOrEmpty()) ""
    else if (!key.isNullOrEmpty()) {
        try {
            val decode = Base64.decode(data.toByteArray(StandardCharsets.US_ASCII), Base64.NO_WRAP)
            val realKey = SecretKeySpec(key.hex2Bytes(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // A 48-byte decoded payload splits into a 16-byte IV and a 32-byte body, which is two
            // AES blocks.
            val iv = ByteArray(16).also { System.arraycopy(decode, 0, it, 0, 16) }
            val body = ByteArray(decode.size - 16).also { System.arraycopy(decode, 16, it, 0, it.size) }
            cipher.init(Cipher.DECRYPT_MODE, realKey, IvParameterSpec(iv))
            String(cipher.doFinal(body), Charsets.UTF_8)
        } catch (e: Exception) {
            data
        }
    } else data

}

/** The same as decryptBase64(data, key), called on the data. */
@JvmName("decryptBase64With")
fun String?.decryptBase64(key: String?): String = decryptBase64(this, key)

/**
 * Uses the same IV-then-body layout as decryptBase64 but without Base64, and returns the input
 * array on a missing key or any failure.
 */
fun decryptBytes(data: ByteArray, key: String?): ByteArray {
    return if (!key.isNullOrEmpty()) try {
        // the first 16 bytes are the IV
        val iv = ByteArray(16).also { System.arraycopy(data, 0, it, 0, 16) }
        val body = ByteArray(data.size - 16).also { System.arraycopy(data, 16, it, 0, it.size) }
        val realKey = SecretKeySpec(key.hex2Bytes(), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, realKey, IvParameterSpec(iv))
        cipher.doFinal(body)
    } catch (e: Exception) {
        data
    } else data
}

/**
 * Reads exactly 16 IV bytes from the stream, and readFully throws on early end of stream. The rest
 * is then wrapped in a CipherInputStream that reads the same underlying stream. The IV is read
 * only when a key was found. Exceptions, including those rethrown by contactKey, yield the input
 * stream.
 */
suspend fun decrypt(inputStream: InputStream, from: String?): InputStream {
    return from?.let {
        try {
            contactKey(from)?.let {
                val readIv = ByteArray(16).also {
                    DataInputStream(inputStream).readFully(it)
                }
                val secretKeySpec = SecretKeySpec(it, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                val ivSpec = IvParameterSpec(readIv)
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec)
                CipherInputStream(inputStream, cipher)
            } ?: run { inputStream }
        } catch (e: Exception) {
            inputStream
        }
    } ?: run { inputStream }
}

/**
 * Nothing is caught here, so key or cipher errors reach the caller. A 20-byte input gives 16 IV
 * bytes plus 32 padded bytes, 48 in total.
 */
fun encryptBytes(data: ByteArray, key: String?): ByteArray {
    return if (!key.isNullOrEmpty()) {
        val secretKeySpec = SecretKeySpec(key.hex2Bytes(), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val iv = randomIv()
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)
        iv + cipher.doFinal(data)
    } else data
}

/**
 * Produces the IV, then the ciphertext, as one lazily read stream in the layout decrypt expects.
 * Errors from contactKey propagate.
 */
suspend fun encrypt(inputStream: InputStream, to: String?): InputStream {
    return to?.let {
        contactKey(to)?.let {
            val secretKeySpec = SecretKeySpec(it, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val iv = randomIv()
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)
            val iv_inputStream = ByteArrayInputStream(iv)
            val cipherInputStream = CipherInputStream(inputStream, cipher)
            SequenceInputStream(iv_inputStream, cipherInputStream)
        } ?: run { inputStream }
    } ?: run { inputStream }
}

/**
 * Creates a new SecureRandom on each call. The 16 bytes match the AES block size that CBC requires
 * for an IV.
 */
fun randomIv(): ByteArray {
    val random = SecureRandom()
    val bytes = ByteArray(16)
    random.nextBytes(bytes)
    return bytes
}

/**
 * Ids that parse as a Long are treated as groups and use the group's stored key. Any other id is
 * treated as a user, and the key comes from the own private key and that user's pubKey. Because of
 * the lazy delegates, the group path never resolves LoginController.
 */
suspend fun contactKey(to: String): ByteArray? {
    val loginScope = getRootScope()
    val loginController by lazy(LazyThreadSafetyMode.NONE) { loginScope.get<LoginController>() }
    val contactScope = getRootScope()
    val contactManager by lazy(LazyThreadSafetyMode.NONE) { contactScope.get<ContactManager>() }
    return try {
        if (to.toLongOrNull() != null) {
            val groupInfo = contactManager.getGroupInfo(to)
            groupInfo.key?.hex2Bytes()
        } else {
            val userInfo = contactManager.getUserInfo(to, true)
            val priKey = loginController.getServerInfo().privateKey
            val receiverPubKey = userInfo.pubKey
            try {
                // A failure here is logged and gives null, so callers pass data through
                // unencrypted.
                Walletapi.generateDHSessionKey(priKey, receiverPubKey)
            } catch (e: Exception) {
                logV("app.chat.codec.PacketInfo", e.message)
                null
            }
        }
    } catch (e: Exception) {
        throw e
    }
}
