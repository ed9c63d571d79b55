/*
 * Holds one mention's display text, which is "@" plus the given name, and the ranges where that
 * text sits in the edited text. A single broken range makes the whole mention invalid, and broken
 * ranges are skipped when finding the earliest end.
 */
package app.mention

import java.io.Serializable

class AitMention(name: String) {
    var displayName: String
    val segments: MutableList<AitSegment>

    /**
     * Smallest end among the unbroken segments, or -1 when none is unbroken; for example, unbroken
     * ends 9 and 4 give 4.
     */
    val minEnd: Int
        get() {
            var minEnd = -1
            for (segment in segments) {
                if (segment.isBroken) {
                    continue
                }
                if (minEnd == -1 || segment.end < minEnd) {
                    minEnd = segment.end
                }
            }
            return minEnd
        }

    /**
     * False when there are no segments or when any segment is broken.
     */
    val isValid: Boolean
        get() {
            if (segments.size == 0) {
                return false
            }
            for (segment in segments) {
                if (segment.isBroken) {
                    return false
                }
            }
            return true
        }

    /**
     * Equality and hash use only start and end, so a broken segment equals an unbroken one with
     * the same range.
     */
    class AitSegment(var start: Int, var end: Int) : Serializable {
        var isBroken = false
        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            if (obj !is AitSegment) {
                return false
            }
            return start == obj.start && end == obj.end
        }

        override fun hashCode(): Int {
            var result = start
            result = 31 * result + end
            return result
        }

        override fun toString(): String {
            return "AitSegment(start=$start, end=$end)"
        }
    }

    init {
        displayName = "@$name"
        segments = ArrayList()
    }
}
