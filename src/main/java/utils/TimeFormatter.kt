package utils

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times of chat messages in search results (milliseconds since the epoch).
 */
object TimeFormatter {

    /** Today: the time of day; this year: month and day; earlier: the full date. */
    @JvmStatic
    fun format(context: Context, datetime: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = datetime }
        val pattern = when {
            DateUtils.isToday(datetime) -> "HH:mm"
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> "MM-dd"
            else -> "yyyy-MM-dd"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(datetime))
    }

    /** Like [format], with the time of day added to dates before today. */
    @JvmStatic
    fun formatDatetime(context: Context, datetime: Long): String {
        if (DateUtils.isToday(datetime)) return format(context, datetime)
        return format(context, datetime) + " " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(datetime))
    }
}
