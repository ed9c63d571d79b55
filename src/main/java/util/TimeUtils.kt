package util

import android.content.Context
import android.text.format.DateUtils

/**
 * Time labels of chat rows (milliseconds since the epoch), in the device's locale and 12/24-hour
 * setting.
 */
object TimeUtils {

    /** Today: the time of day; earlier days: the date with the time. */
    @JvmStatic
    fun formatChatTime(context: Context, datetime: Long): String {
        val flags = if (DateUtils.isToday(datetime)) {
            DateUtils.FORMAT_SHOW_TIME
        } else {
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        }
        return DateUtils.formatDateTime(context, datetime, flags)
    }
}
