/*
 * Text helpers: a decimal string is cut or zero-padded to a set number of fraction digits, a Long
 * is formatted by a date pattern, and a count of seconds becomes a clock-style duration, the Int
 * form delegating to the Long one.
 */
package com.seltavex.architecture.ext

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 功能描述 : 检查字符串
 * @receiver 字符串内容
 *@param count    几位小数 如果count为0,会舍去后面全部，包括"."
 * @return 检查后的字符串
 */
fun String.checkString(count: Int): String {
    var tempStr = this
    if (tempStr.contains(".")) {
        // Digits after the first dot, e.g. "3.14159" gives 7 - 1 - 1 = 5.
        val length = tempStr.length - 1 - tempStr.indexOf(".")
        if (count == 0) {
            tempStr = tempStr.substring(0, tempStr.indexOf("."))
        } else if (length >= count) {
            // Truncates without rounding: "3.14159" with count 2 keeps "3.14".
            tempStr = tempStr.substring(0, tempStr.indexOf(".") + count + 1)
        } else if (length < count) {
            // "3.1" with count 3 needs 2 zeros, giving "3.100".
            val appendZeroCount = count - length
            val sb = StringBuilder(tempStr)
            if (appendZeroCount > 0) {
                var i = 0
                while (i < appendZeroCount) {
                    sb.append("0")
                    i++
                }
            }
            tempStr = sb.toString()
        }

    } else {
        // A string without a dot gains "." and count zeros, "5" with 2 giving "5.00"; with count 0
        // it is returned unchanged.
        if (count > 0) {
            val builder = StringBuilder(this)
            builder.append(".")
            if (count > 0) {
                var i = 0
                while (i < count) {
                    builder.append("0")
                    i++
                }
            }
            tempStr = builder.toString()
        }

    }
    return tempStr
}

@SuppressLint("SimpleDateFormat")
inline fun Long.format(format: String, locale: Locale? = null): String{
    // The receiver is read as epoch milliseconds; with no locale the formatter uses the default
    // one.
    return if(locale == null){
        SimpleDateFormat(format).format(this)
    }else{
        SimpleDateFormat(format, locale).format(this)
    }
}

fun Int.formatDuration(showHours: Boolean = false):String{
    return this.toLong().formatDuration(showHours)
}

fun Long.formatDuration(showHours: Boolean = false): String {

    var time = ""

    var hours: String
    // Whole hours of the seconds value, e.g. 3725 gives 1 and "01:"; zero hours are dropped unless
    // showHours is set.
    val get = TimeUnit.SECONDS.toHours(this)
    hours = if (get == 0L) {
        if (showHours) "00:" else ""
    }
    else if(get in 1L .. 9L) {
        "0${get}:"
    } else {
        "$get:"
    }
    time += hours

    var minute: String
    val fetch = TimeUnit.SECONDS.toMinutes(this) % 60
    minute = if (fetch == 0L) {
        "00"
    } else if (fetch in 1..9) {
        "0$fetch"
    } else {
        "$fetch"
    }
    time += minute

    var seconds: String
    // Converting seconds to seconds leaves the value as is, so this is 3725 % 60 = 5 and the
    // result is "01:02:05".
    val fetchSeconds = TimeUnit.SECONDS.toSeconds(this) % 60
    if (fetchSeconds == 0L) {
        seconds = "00"
    } else if (fetchSeconds in 1..9) {
        seconds = "0$fetchSeconds"
    } else {
        seconds = "$fetchSeconds"
    }
    time = "$time:$seconds"
    return time
}

fun <T, R> T.tryWith(block: () -> R): R {
    var ret: R? = null
    try {
        // Any Exception from block surfaces as a NullPointerException, without its cause attached.
        ret = block()
    } catch (e: Exception) {
        throw NullPointerException()
    }
    @Suppress("UNCHECKED_CAST")
    return ret as R
}
