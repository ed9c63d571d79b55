/*
 * Turns raw values into what the chat screens display: default avatar drawables, masked account
 * and address strings, a colored tail on a text, and URLs with a scheme added where needed. It
 * also builds the Custom Tabs intent used to open links in the app. The methods share no state, so
 * they can be called in any order. maskAccount hands any input that is neither an email nor 11
 * characters long to maskAddress.
 */
package app.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import com.bravarex.chat.biz.R

object BizUtils {

    /**
     * A user value of 0 gets the round default avatar; every other value, negative ones included,
     * gets the room avatar.
     */
    @DrawableRes
    fun getDefaultAvatar(user: Int) =
        if (user == 0) R.mipmap.default_avatar_round else R.mipmap.default_avatar_room

    /**
     * 构造内嵌式 CustomTabs 打开链接
     */
    fun buildCustomTabsIntent(context: Context?): CustomTabsIntent {
        val tabsBuilder = CustomTabsIntent.Builder()
        // With a null context the builder keeps its defaults: no title, no hiding URL bar and no
        // custom colors.
        context?.let {
            tabsBuilder.setShowTitle(true)
            tabsBuilder.setUrlBarHidingEnabled(true)
            val resource = it.resources
            // The toolbar and the secondary toolbar both take the accent bubble color, so the tab
            // matches the app's bubbles.
            val tabColorScheme = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ResourcesCompat.getColor(resource, R.color.biz_color_accent_bubble, null))
                .setSecondaryToolbarColor(ResourcesCompat.getColor(resource, R.color.biz_color_accent_bubble, null))
                .build()
            tabsBuilder.setDefaultColorSchemeParams(tabColorScheme)
        }
        return tabsBuilder.build()
    }

    /**
     * Emails keep up to three leading characters of the local part, 11-character values keep their
     * first 3 and last 4, and everything else goes to maskAddress.
     */
    fun maskAccount(account: String): String {
        return if (Patterns.EMAIL_ADDRESS.toRegex().matches(account)) {
            val sb = StringBuilder()
            val index = account.indexOf("@")
            if (index == 1) {
                sb.append("*")
            } else if (index <= 3) {
                sb.append(account[0])
                for (i in 0 until index - 1) sb.append("*")
            } else {
                sb.append(account[0]).append(account[1]).append(account[2])
                for (i in 0 until index - 3) sb.append("*")
            }
            sb.append(account.substring(index)).toString()
        } else if (account.length == 11) {
            // Masks the characters between start and end
            val start = account.length - 8
            // For a length of 11, start is 3 and end is 7, so "12345678901" becomes "123****8901".
            val end = account.length - 4
            val length = account.length
            if (account.isEmpty()) {
                ""
            } else if (length >= start && length >= end && start >= 0 && end >= 0) {
                val sb = StringBuilder()
                if (start <= end) {
                    for (i in 0 until start) sb.append(account[i])
                    for (i in start until end) sb.append("*")
                    for (i in end until length) sb.append(account[i])
                } else {
                    for (i in 0 until end) sb.append("*")
                    for (i in end until start) sb.append(account[i])
                    for (i in start until length) sb.append("*")
                }
                sb.toString()
            } else {
                account
            }
        } else {
            maskAddress(account)
        }
    }

    /**
     * Values longer than 8 keep their first 4 and last 4 characters around a fixed four stars. For
     * example, "0x1234567890ab" becomes "0x12****90ab". Values of 8 characters or fewer come back
     * unchanged.
     */
    fun maskAddress(address: String): String {
        return if (address.length > 8) {
            val start = address.substring(0, 4)
            val end = address.substring(address.length - 4)
            "$start****$end"
        } else address
    }

    /**
     * Colors only the last count characters. For example, "Balance 1234" with the default of 4
     * colors "1234". A null origin, or one no longer than count, is returned as it is, with no
     * span.
     */
    fun highlightTail(
        origin: CharSequence?,
        @ColorInt color: Int,
        count: Int = 4
    ) = if (origin != null && origin.length > count) {
        val content = SpannableString(origin)
        content.setSpan(
            ForegroundColorSpan(color),
            origin.length - count,
            origin.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        content
    } else origin

    fun normalizeUrl(url: String): String {
        val normalized = url.trim()
        if (normalized.isEmpty()) return normalized
        val loweredUrl = normalized.lowercase()
        // Only text that reads as a web address gets the scheme; other text stays as it is.
        return if (loweredUrl.startsWith("https://") || loweredUrl.startsWith("http://")) {
            normalized
        } else if (Patterns.WEB_URL.matcher(normalized).matches()) "https://$normalized" else normalized
    }

}
