/*
 * Builds LiveData lists of session rows joined with a contact table, one function for private
 * chats and one for groups. Both pass their SQL, channel type and joined table to observeRecent.
 * observeRecent reruns the query through Room's invalidation tracker whenever recent_session or
 * that table changes. It turns each cursor row into a RecentMsg plus a RecentContactMsg, decoding
 * stored columns with the converters.
 */
package com.bravarex.chat.conversation

import android.database.Cursor
import androidx.lifecycle.LiveData
import app.converter.DraftConverter
import app.converter.MessageContentConverter
import app.converter.StringListConverter
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.dao.RecentSessionDao
import com.bravarex.chat.core.data.model.RecentContactMsg
import com.bravarex.chat.core.data.po.RecentMsg
import java.util.concurrent.Callable

/**
 * The private chats of the session list, each with its friend's name, avatar and flags (a chat
 * with someone who is not a friend shows the address); updated whenever either table changes.
 */
fun RecentSessionDao.observeContactMessages(): LiveData<List<RecentContactMsg>> = observeRecent(
    "SELECT r.*, ifnull(nullif(f.remark, ''), f.nickname) AS c_name, f.avatar AS c_avatar, f.flag AS c_flag " +
        "FROM recent_session r LEFT JOIN friend_user f ON r.id = f.address WHERE r.channelType = ?",
    0, "friend_user"
)

/** The group chats of the session list, each with its group's name, avatar and flags. */
fun RecentSessionDao.observeSessionMessages(): LiveData<List<RecentContactMsg>> = observeRecent(
    "SELECT r.*, g.name AS c_name, g.avatar AS c_avatar, g.flag AS c_flag " +
        "FROM recent_session r LEFT JOIN group_info g ON r.id = CAST(g.gid AS TEXT) WHERE r.channelType = ?",
    1, "group_info"
)

/**
 * The three converters are created once per LiveData and reused on every rerun of the query.
 */
private fun observeRecent(sql: String, channelType: Int, contactTable: String): LiveData<List<RecentContactMsg>> {
    val database = DatabaseHolder.getDatabase()
    val strings = StringListConverter()
    val drafts = DraftConverter()
    val contents = MessageContentConverter()
    // Room runs the Callable while the LiveData has observers and again on each invalidation of
    // either listed table; false means it is not wrapped in a transaction.
    return database.invalidationTracker.createLiveData(arrayOf("recent_session", contactTable), false, Callable {
        // channelType binds to the single ? in the SQL, and use closes the cursor even when
        // mapping throws.
        database.query(sql, arrayOf<Any>(channelType)).use { c ->
            val list = ArrayList<RecentContactMsg>(c.count)
            while (c.moveToNext()) {
                // id and the msg_ columns are read with !!, so a NULL in any of them throws
                // NullPointerException and fails that query run.
                val id = c.text("id")!!
                val msg = RecentMsg(
                    c.getLong(c.getColumnIndexOrThrow("msg_logId")), c.text("msg_from")!!, c.text("msg_target")!!,
                    c.getLong(c.getColumnIndexOrThrow("msg_datetime")), c.getInt(c.getColumnIndexOrThrow("msg_state")),
                    c.getInt(c.getColumnIndexOrThrow("msg_msgType")), contents.decode(c.text("msg_msg")!!)
                )
                list.add(
                    RecentContactMsg(
                        id, c.getInt(c.getColumnIndexOrThrow("channelType")), c.getInt(c.getColumnIndexOrThrow("unread")),
                        c.getInt(c.getColumnIndexOrThrow("beAt")) != 0, strings.decode(c.text("atMessages")),
                        drafts.decode(c.text("draft")), msg,
                        c.text("c_name")?.takeIf { it.isNotEmpty() } ?: id, c.text("c_avatar") ?: "",
                        c.getInt(c.getColumnIndexOrThrow("c_flag"))
                    )
                )
            }
            // This list becomes the LiveData's new value.
            list
        }
    })
}

/**
 * Looks the column up by name: a column absent from the result throws IllegalArgumentException,
 * while SQL NULL gives null rather than a string.
 */
private fun Cursor.text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
