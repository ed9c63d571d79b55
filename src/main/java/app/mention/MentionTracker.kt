package app.mention

import android.text.Spannable
import android.view.MotionEvent
import android.widget.TextView

/**
 * The mentions of a text being typed, by mention id, kept in step with the text's edits.
 * Type 1 leaves holder null. Any other type starts with an empty mention map.
 */
internal class MentionTracker(type: Int) {
    // Holds the mention map
    private var holder: Any? = null

    @Suppress("UNCHECKED_CAST")
    val mentionMap: MutableMap<String, AitMention>
        get() = holder as MutableMap<String, AitMention>

    init {
        if (type != 1) {
            holder = HashMap<String, AitMention>()
        }
    }

    fun find(spanParent: TextView, clickableSpanTxt: Spannable, event: MotionEvent): com.qmuiteam.qmui.link.ITouchableSpan? {
        val x = event.x.toInt()
        val y = event.y.toInt()

        var touchX = x
        var touchY = y

        // Calculate the touch Y coords to calculate the corresponding line
        touchX -= spanParent.totalPaddingLeft
        touchY -= spanParent.totalPaddingTop

        // Take scrolling into account if applicable
        touchX += spanParent.scrollX
        touchY += spanParent.scrollY
        val spanTxtLayout = spanParent.layout
        val line = spanTxtLayout.getLineForVertical(touchY)

        // Calculate both the char offset in our text and whether the touch was actually essentially *on*
        // the text (vs just to the side).
        val offset: Int
        offset = try {
            var off = spanTxtLayout.getOffsetForHorizontal(line, touchX.toFloat())
            // A touch left or right of the line's text gives offset -1 instead of the nearest
            // character.
            if (touchX.toFloat() < spanTxtLayout.getLineLeft(line) || touchX.toFloat() > spanTxtLayout.getLineRight(line)) {
                off = -1
            }
            off
        } catch (e: IndexOutOfBoundsException) {
            // Sometimes we'll get touches that are beneath/after the last line; just fail out in that
            // case, as we're not on any text.
            return null
        }

        // 判断点击位置在Spannable保存的Span范围内
        // 计算点击位置在哪个 span 范围内
        val spans = clickableSpanTxt.getSpans(offset, offset, com.qmuiteam.qmui.link.ITouchableSpan::class.java)
        if (spans.size > 0) {
            return spans[0]
        }
        return null
    }

    /**
     * start is the exclusive end of the removed range and count is its length, so start - count is
     * where the removal began. A segment at or after start shifts left by count: segment 10..14
     * with 3 chars removed at 2..5 becomes 7..11. A removal that begins at or before a segment's
     * start drops that segment. A removal that begins inside the segment breaks it. Segments
     * wholly before the removal are untouched.
     */
    fun onTextRemoved(start: Int, count: Int) {
        val iterator = mentionMap.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val mention = mentionMap[key] ?: continue
            val textStart = start - count
            val sliterator = mention.segments.iterator()
            while (sliterator.hasNext()) {
                val segment = sliterator.next()
                if (start > segment.start) {
                    if (textStart <= segment.start) {
                        sliterator.remove()
                    } else if (textStart <= segment.end) {
                        segment.isBroken = true
                        segment.end = segment.end - count
                    }
                } else {
                    segment.start = segment.start - count
                    segment.end = segment.end - count
                }
            }
            if (!mention.isValid) {
                // Removing through the key-set iterator deletes the map entry without a
                // ConcurrentModificationException.
                iterator.remove()
            }
        }
    }

    /**
     * Inserting at or before a segment's start shifts it: inserting "ab" at 3 moves 3..7 to 5..9.
     * Inserting inside it, up to and including end, breaks it. With null txt, only the validity
     * check runs.
     */
    fun onTextInserted(start: Int, txt: String?) {
        val iterator = mentionMap.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val mention = mentionMap[key] ?: continue
            if (txt != null) {
                val len = txt.length
                for (segment in mention.segments) {
                    if (start > segment.start && start <= segment.end) {
                        // 插入内容属于范围内
                        segment.end = segment.end + len
                        segment.isBroken = true // 修改内容使范围失效
                    } else if (start <= segment.start) {
                        // 夹杂在前方，那么两边都需要修改
                        segment.start = segment.start + len
                        segment.end = segment.end + len
                    }
                }
            }
            if (!mention.isValid) {
                iterator.remove()
            }
        }
    }
}
