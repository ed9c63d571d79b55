/*
 * Serializable bundle of ChatMediaEntity items plus the refresh and noMore flags.
 */
package app.viewmodel.actions

import java.io.Serializable

data class ChatMediaWrapper(
    val list: List<ChatMediaEntity>,
    val refresh: Boolean,
    val noMore: Boolean
): Serializable
