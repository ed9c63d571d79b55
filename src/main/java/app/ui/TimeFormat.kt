package app.ui

import android.content.Context
import utils.TimeFormatter

/**
 * Times of chat logs as lists show them (milliseconds since the epoch): today the time of day,
 * this year month and day, earlier the full date ([TimeFormatter.format] does the work).
 */
object TimeFormat {

    @JvmStatic
    fun formatTime(context: Context, datetime: Long): String = TimeFormatter.format(context, datetime)
}
