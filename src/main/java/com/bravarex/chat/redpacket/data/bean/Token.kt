/*
 * Serializable token with an optional name and symbol; Wrapper carries a list of tokens.
 */
package com.bravarex.chat.redpacket.data.bean

import java.io.Serializable

data class Token(val name: String?, val symbol: String?) : Serializable {

    data class Wrapper(val tokens: List<Token>) : Serializable
}
