package sort

import com.bravarex.chat.core.data.model.RecentContactMsg

/**
 * Session list order: sessions stuck on top first, then the newest last message (or draft)
 * first.
 */
class RecentMessageComparator : Comparator<RecentContactMsg> {

    override fun compare(o1: RecentContactMsg, o2: RecentContactMsg): Int {
        if (o1.stickTop != o2.stickTop) return if (o1.stickTop) -1 else 1
        return time(o2).compareTo(time(o1))
    }

    private fun time(msg: RecentContactMsg): Long = maxOf(msg.recentLog.datetime, msg.draft?.time ?: 0L)
}
