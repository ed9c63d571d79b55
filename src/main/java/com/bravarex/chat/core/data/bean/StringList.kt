package com.bravarex.chat.core.data.bean

import java.io.Serializable

/** A reply that carries a list of ids or addresses. */
data class StringList(val list: List<String>?) : Serializable
