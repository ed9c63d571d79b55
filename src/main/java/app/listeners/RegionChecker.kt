package app.listeners

import java.util.Locale
import java.util.TimeZone

/**
 * Tells whether the app runs in mainland China, where DApp pages are reached through the addresses of
 * [SearchServerMap]. Judged from the device's time zone and region; null when neither says anything.
 */
object RegionChecker {
    private val domesticZones = setOf("Asia/Shanghai", "Asia/Chongqing", "Asia/Harbin", "Asia/Urumqi", "PRC")

    @JvmStatic
    fun isDomestic(): Boolean? {
        val zone = TimeZone.getDefault().id
        val country = Locale.getDefault().country
        if (zone.isNullOrEmpty() && country.isNullOrEmpty()) return null
        return zone in domesticZones || country.equals("CN", ignoreCase = true)
    }
}
