/*
 * Enumerates hash algorithms, from MD5 through SHA-512, as constants.
 */
package com.seltavex.architecture.ext

/**
 * Hash算法
 */
enum class Hash {
    MD5, SHA1, SHA224, SHA256, SHA384, SHA512
}
