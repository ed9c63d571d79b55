package com.bravarex.chat.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.bravarex.chat.R
import com.bravarex.chat.databinding.PopupGroupUserMuteBinding

/**
 * The mute times of a member: six durations to pick one from, confirm applies it. While the member
 * is muted ([remaining] > 0) the time left shows and "lift the mute" applies 0. The picked time
 * (milliseconds; [FOREVER] for "until unmuted") goes to the listener.
 */
class MutePopupWindow private constructor(
    context: Context,
    title: String?,
    remaining: Long,
    private val onMute: (Long) -> Unit,
) : PopupWindow(context) {

    /** Called with the mute time picked in the popup. */
    interface MuteListener {
        fun onMuteSelected(muteTime: Long)
    }

    /** Called with the mute time picked (the chat screen's form). */
    interface MuteTimeListener {
        fun onMuteTimeSelected(muteTime: Long)
    }

    constructor(context: Context, title: String?, remaining: Long, listener: MuteListener) :
        this(context, title, remaining, { time: Long -> listener.onMuteSelected(time) })

    constructor(context: Context, title: String?, remaining: Long, listener: MuteTimeListener) :
        this(context, title, remaining, { time: Long -> listener.onMuteTimeSelected(time) })

    private var selected = -1
    private val timeViews: List<TextView>

    init {
        val root = PopupGroupUserMuteBinding.inflate(LayoutInflater.from(context)).root
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        root.findViewById<TextView>(R.id.tv_title).text = title ?: context.getString(R.string.account_mute_title)
        val labels = context.resources.getStringArray(R.array.account_mute_times)
        timeViews = listOf(R.id.tv_time_1, R.id.tv_time_2, R.id.tv_time_3, R.id.tv_time_4, R.id.tv_time_5, R.id.tv_time_6)
            .mapIndexed { i, id ->
                root.findViewById<TextView>(id).apply {
                    text = labels[i]
                    setOnClickListener { select(i) }
                }
            }
        val countDown = root.findViewById<TextView>(R.id.tv_count_down)
        val lift = root.findViewById<TextView>(R.id.tv_cancel_disable_speak)
        if (remaining > 0) {
            countDown.visibility = View.VISIBLE
            countDown.text = context.getString(R.string.account_mute_count_down, formatRemaining(remaining))
            lift.visibility = View.VISIBLE
            lift.text = context.getString(R.string.account_mute_cancel)
            lift.setOnClickListener {
                dismiss()
                onMute(0L)
            }
        } else {
            countDown.visibility = View.GONE
            lift.visibility = View.GONE
        }
        root.findViewById<TextView>(R.id.tv_select_time).text = ""
        root.findViewById<TextView>(R.id.cancel).apply {
            text = context.getString(android.R.string.cancel)
            setOnClickListener { dismiss() }
        }
        root.findViewById<TextView>(R.id.confirm).apply {
            text = context.getString(android.R.string.ok)
            // Nothing picked: confirm does nothing and the popup stays.
            setOnClickListener {
                if (selected >= 0) {
                    dismiss()
                    onMute(TIMES[selected])
                }
            }
        }
    }

    private fun select(index: Int) {
        selected = index
        timeViews.forEachIndexed { i, view ->
            view.setTextColor(if (i == index) 0xFF1E88E5.toInt() else 0xFF333333.toInt())
        }
        (contentView.findViewById<TextView>(R.id.tv_select_time)).text = timeViews[index].text
    }

    companion object {
        const val FOREVER = Long.MAX_VALUE

        /** The durations of tv_time_1 to tv_time_6, in milliseconds. */
        @JvmField
        val TIMES = longArrayOf(600_000L, 3_600_000L, 43_200_000L, 86_400_000L, 604_800_000L, FOREVER)

        /** "2d 3h", "3h 5m" or "5m" of a remaining mute; FOREVER shows as "∞". */
        @JvmStatic
        fun formatRemaining(millis: Long): String {
            if (millis >= FOREVER / 2) return "∞"
            val minutes = (millis + 59_999) / 60_000
            val days = minutes / 1440
            val hours = minutes % 1440 / 60
            val mins = minutes % 60
            return when {
                days > 0 -> "${days}d ${hours}h"
                hours > 0 -> "${hours}h ${mins}m"
                else -> "${mins}m"
            }
        }
    }
}
