package com.seltavex.architecture.ext

import java.security.MessageDigest

private val HEX_DIGITS = "0123456789abcdef".toCharArray()

/**
 * Lower-case hex of the bytes, two digits a byte: [0x0a, 0xff] gives "0aff". An empty array
 * gives "".
 */
fun ByteArray.bytes2Hex(): String {
    val out = CharArray(size * 2)
    for (i in indices) {
        val v = this[i].toInt() and 0xff
        out[i * 2] = HEX_DIGITS[v ushr 4]
        out[i * 2 + 1] = HEX_DIGITS[v and 0x0f]
    }
    return String(out)
}

/** Function form of [bytes2Hex]. */
@JvmName("bytes2HexOf")
fun bytes2Hex(bytes: ByteArray): String = bytes.bytes2Hex()

/**
 * Bytes of a hex string, upper or lower case, with or without a "0x" prefix: "0aFF" gives
 * [0x0a, 0xff]. An odd length is read with a leading 0 ("abc" as "0abc"); a character that is no
 * hex digit throws IllegalArgumentException.
 */
fun String.hex2Bytes(): ByteArray {
    var hex = if (startsWith("0x") || startsWith("0X")) substring(2) else this
    if (hex.length % 2 != 0) hex = "0$hex"
    val out = ByteArray(hex.length / 2)
    for (i in out.indices) {
        val hi = Character.digit(hex[i * 2], 16)
        val lo = Character.digit(hex[i * 2 + 1], 16)
        require(hi >= 0 && lo >= 0) { "not a hex string: $this" }
        out[i] = ((hi shl 4) or lo).toByte()
    }
    return out
}

/** Function form of [hex2Bytes]. */
@JvmName("hex2BytesOf")
fun hex2Bytes(hex: String): ByteArray = hex.hex2Bytes()

/**
 * The digest of the bytes with [hash].
 */
fun ByteArray.hash(hash: Hash): ByteArray = MessageDigest.getInstance(hash.algorithm).digest(this)

/** SHA-256 of the bytes (32 bytes). */
fun ByteArray.sha256Bytes(): ByteArray = hash(Hash.SHA256)

/** SHA-256 of the UTF-8 bytes of the string. */
fun String.sha256Bytes(): ByteArray = toByteArray(Charsets.UTF_8).sha256Bytes()

/** Lower-case hex of the SHA-256 of the string's UTF-8 bytes. */
fun String.sha256(): String = sha256Bytes().bytes2Hex()

/** Lower-case hex of the MD5 of the string's UTF-8 bytes. */
fun String.md5(): String = toByteArray(Charsets.UTF_8).hash(Hash.MD5).bytes2Hex()

/** The JCA name of each [Hash]. */
val Hash.algorithm: String
    get() = when (this) {
        Hash.MD5 -> "MD5"
        Hash.SHA1 -> "SHA-1"
        Hash.SHA224 -> "SHA-224"
        Hash.SHA256 -> "SHA-256"
        Hash.SHA384 -> "SHA-384"
        Hash.SHA512 -> "SHA-512"
    }
