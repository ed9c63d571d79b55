package com.seltavex.architecture.util.other

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * App icon badge (unread count) for the launchers that take one by broadcast or provider.
 */
object BadgeUtil {

    /**
     * Sets the launcher badge to [count] (0 clears it), by the manufacturer's way; launchers
     * without one ignore it.
     */
    @JvmStatic
    fun setBadgeCount(context: Context, count: Int) {
        val badge = count.coerceAtLeast(0)
        val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""
        try {
            when {
                manufacturer.contains("huawei") || manufacturer.contains("honor") -> {
                    val extra = android.os.Bundle().apply {
                        putString("package", context.packageName)
                        putString("class", launcherClassName(context))
                        putInt("badgenumber", badge)
                    }
                    context.contentResolver.call(
                        android.net.Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra
                    )
                }
                manufacturer.contains("samsung") || manufacturer.contains("lg") -> {
                    val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                        .putExtra("badge_count", badge)
                        .putExtra("badge_count_package_name", context.packageName)
                        .putExtra("badge_count_class_name", launcherClassName(context))
                    context.sendBroadcast(intent)
                }
                manufacturer.contains("sony") -> {
                    val intent = Intent("com.sonyericsson.home.action.UPDATE_BADGE")
                        .putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", badge > 0)
                        .putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcherClassName(context))
                        .putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", badge.toString())
                        .putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.packageName)
                    context.sendBroadcast(intent)
                }
            }
        } catch (e: Exception) {
            // A launcher without badge support rejects the call; the count is simply not shown.
        }
    }

    /**
     * MIUI shows the badge through the notification itself: sets its message count to [count]
     * (by MIUI's extraNotification field when present) and posts it under [id].
     */
    @JvmStatic
    fun setBadgeOfMIUI(context: Context, count: Int, id: Int, notification: Notification) {
        try {
            val field = notification.javaClass.getDeclaredField("extraNotification")
            val extra = field.get(notification)
            extra?.javaClass?.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)?.invoke(extra, count)
        } catch (e: Exception) {
            // Not MIUI: the notification is posted as it is.
        }
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        nm.notify(id, notification)
    }

    private fun launcherClassName(context: Context): String? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        val component: ComponentName? = intent.component
        return component?.className
    }
}
