package app.listener

import android.app.Dialog
import android.content.Context
import com.bravarex.chat.conversation.SessionViewModel

/**
 * What the options of a session's long-press menu act on: the session [id] of [sessionType]
 * (0 private chat, 1 group) named [name], the session list's [sessionViewModel], and the menu
 * [dialog] (each option closes it).
 */
class ChatViewModel2(
    val context: Context,
    val sessionViewModel: SessionViewModel,
    val id: String,
    val sessionType: Int,
    val name: String,
    val dialog: Dialog,
)
