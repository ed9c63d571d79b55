/*
 * Sorts chat messages by ascending datetime, the same way DatetimeComparator does; compareValues
 * puts null values first.
 */
package com.bravarex.chat.conversation

import com.bravarex.chat.core.data.model.ChatMessage

class ForwardDatetimeComparator : Comparator<ChatMessage> {
    override fun compare(first: ChatMessage, second: ChatMessage): Int {
        return compareValues(first.datetime, second.datetime)
    }
}
