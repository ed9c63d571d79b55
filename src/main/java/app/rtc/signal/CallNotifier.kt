/*
 * Shows a high-importance call notification when a call is pending and removes it when the call
 * ends. Both steps use the tag TAG and the call id as the notification id. A pending call shows
 * nothing while the call-notify-off flag in WalletCache is set.
 */
package app.rtc.signal

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.chat.codec.WalletCache
import app.contact.ContactManager
import com.bravarex.chat.R
import com.bravarex.chat.core.rtc.data.RTCTask
import com.bravarex.chat.core.rtc.data.isVideo
import com.bravarex.chat.setting.SettingCenterActivity.Companion.CALL_NOTIFY_OFF_KEY
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.notificationManager

/**
 * Tells the user of a pending call by a notification (tagged [TAG], the call's id as its id),
 * unless the call-notify switch of the settings is off, and clears it when the call ends.
 */
object CallNotifier : RtcSignalListener {

    /**
     * Serves as the channel id, the channel name and the notification tag.
     */
    const val TAG = "call"

    /**
     * Resolved from the Koin root scope on every access rather than held.
     */
    private val context: Context get() = rootScope.get()
    private val contacts: ContactManager get() = rootScope.get()

    override suspend fun onCallPending(caller: String, task: RTCTask) {
        // When the off switch is set, no channel or notification is created at all.
        if (WalletCache.getBoolean(CALL_NOTIFY_OFF_KEY)) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on; creating one whose id already exists does not
            // duplicate it.
            context.notificationManager?.createNotificationChannel(NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_HIGH))
        }
        // Auto-cancel dismisses the notification when the user taps it.
        val notification = NotificationCompat.Builder(context, TAG)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(contacts.getUserInfo(caller).displayName)
            .setContentText(context.getString(if (task.isVideo()) R.string.device_call_incoming_video else R.string.device_call_incoming_audio))
            .setCategory(Notification.CATEGORY_CALL)
            .setAutoCancel(true)
            .build()
        // onCallEnded cancels with the same tag and id, so ending the call removes exactly this
        // notification.
        context.notificationManager?.notify(TAG, task.id.toInt(), notification)
    }

    /**
     * Starting the call leaves the notification as it is.
     */
    override suspend fun onCallStarted(token: String, task: RTCTask, extra: String) {}

    override suspend fun onCallEnded(caller: String, task: RTCTask, reason: Int) {
        context.notificationManager?.cancel(TAG, task.id.toInt())
    }
}
