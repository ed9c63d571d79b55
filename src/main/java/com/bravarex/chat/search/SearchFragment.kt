package com.bravarex.chat.search

/**
 * Keys of the result a chat-log search hands back to the chat screen that started it.
 */
object SearchFragment {
    const val RESULT_CODE = 0x5E
    const val RESULT_KEYWORD = "search_keyword"
    const val RESULT_TARGET = "search_target"
}
