package com.bravarex.widget.verify

/**
 * Number of digits of a verification code.
 */
enum class CodeLength(val length: Int) {
    SHORT(4), MEDIUM(6), LONG(8)
}
