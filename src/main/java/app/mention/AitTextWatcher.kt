/*
 * Keeps a MentionTracker's mention ranges in step with each edit of an editable text, and turns
 * deleting the last character of an intact mention into deleting the whole mention. The
 * TextWatcher callbacks come in order: beforeTextChanged decides whether the edit deletes,
 * onTextChanged records where and how much changed, and afterTextChanged applies it to the
 * tracker. Edits that the watcher itself asks the TextEditListener to make are skipped while the
 * notifying flag is set. insertMention asks the listener to add a mention's text and then records
 * its range.
 */
package app.mention

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class AitTextWatcher(private val ownerId: String) : TextWatcher {
    interface AitListener {
        fun onOpenAitList()
    }

    private var listener: TextEditListener? = null

    private var changeStart = 0
    private var changeCount = 0
    private var changeBefore = 0

    private var cursorPosition = 0

    /**
     * True when more characters were replaced than added.
     */
    private var deleting = false

    /**
     * Type 0 is not 1, so the tracker starts with an empty mention map.
     */
    private val mentions: MentionTracker = MentionTracker(0)

    private var notifying = false

    private var aitListener: AitListener? = null

    val mentionMap: Map<String, AitMention>
        get() = mentions.mentionMap

    fun setTextEditListener(listener: TextEditListener) {
        this.listener = listener
    }

    fun setAitListener(aitListener: AitListener) {
        this.aitListener = aitListener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        deleting = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changeStart = start
        changeCount = count
        changeBefore = before
    }

    override fun afterTextChanged(s: Editable?) {
        val start: Int
        val count: Int
        // Deletion uses the removed length and insertion the added length; the cursor is updated
        // before the notifying check, so edits the watcher makes itself also move it.
        if (deleting) {
            // 先处理删除事件
            start = changeStart
            count = changeBefore
            cursorPosition = start
        } else {
            // 处理添加事件
            start = changeStart
            count = changeCount
            cursorPosition = start + count
        }
        if (notifying) {
            // 避免循环调用
            return
        }
        if (deleting) {
            val end = start + count
            var ignore = false
            // Only a one-character delete can take out a whole mention, and only when it removes
            // the segment's last character; for example, with segment 3..8, deleting index 8 gives
            // end 9, seeking 8 and countAfter 9-3=6.
            if (count == 1) {
                // 判断马上失效的ait记录
                val seeking = end - 1
                var aitSegment: AitMention.AitSegment? = null
                for (key in mentions.mentionMap.keys) {
                    val mention = mentions.mentionMap[key] ?: continue
                    for (segment in mention.segments) {
                        if (!segment.isBroken && segment.end == seeking) {
                            aitSegment = segment
                            break
                        }
                    }
                    if (aitSegment != null) {
                        break
                    }
                }
                aitSegment?.let {
                    ignore = true
                    val countAfter = end - it.start
                    // 满足这种条件的才是一个已经完整ait
                    if (listener != null) {
                        // 通知监听者将countAfter个字符作为一项删除
                        notifying = true
                        listener?.onTextDelete(it.start, countAfter)
                        notifying = false
                    }
                    // The tracker is shifted by the full mention length here, so the plain
                    // one-character removal below is skipped.
                    mentions.onTextRemoved(end, countAfter)
                }
            }
            if (!ignore) {
                mentions.onTextRemoved(end, count)
            }
        } else {
            // 添加，先移除被替换的字符
            if (changeBefore > 0) {
                mentions.onTextRemoved(start + changeBefore, changeBefore)
            }
            if (count > 0) {
                // 这里进一步通知@操作
                val length = s?.length ?: 0
                // Guards subSequence against a range past the end of the text.
                if (length >= start + count) {
                    val txt = s?.subSequence(start, start + count)
                    if (txt != null) {
                        // 添加@符号
                        if (txt.toString() == "@" && !TextUtils.isEmpty(ownerId)) {
                            aitListener?.onOpenAitList()
                        }
                        mentions.onTextInserted(start, txt.toString())
                    }
                }
            }
        }
    }

    fun insertMention(mentionId: String, user: String, pos: Int, insertPrefix: Boolean) {
        // The inserted text ends with the space character U+2004 and starts with "@" only when
        // insertPrefix is set.
        var replacement = "$user\u2004"
        if (insertPrefix) {
            replacement = "@$replacement"
        }
        if (listener != null) {
            notifying = true
            listener?.onTextAdd(replacement, pos, replacement.length)
            notifying = false
        }
        mentions.onTextInserted(pos, replacement)
        // 没有插入@时，@已在pos前一位
        val start = if (insertPrefix) pos else pos - 1
        var mention = mentions.mentionMap[mentionId]
        // A repeated mention id keeps its mention and gains another segment.
        if (mention == null) {
            mention = AitMention(user + "\u2004")
            mentions.mentionMap[mentionId] = mention
        }
        mention.segments.add(AitMention.AitSegment(start, start + mention.displayName.length - 1))
    }
}
