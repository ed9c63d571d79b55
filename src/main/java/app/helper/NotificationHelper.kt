/*
 * Posts a system notification for an incoming chat message, with the sender's avatar as its large
 * icon. showNotification makes sure the chatMessage channel exists on Android O and later and
 * looks up sender and contact through ContactManager. It then builds a tap intent that opens the
 * main activity with a route Uri, reads the session and unread count from the session DAO, and
 * hands the builder to a Glide load. NotificationTarget finishes the builder whether the avatar
 * loads or fails, sets the badge and posts the notification. The notification id is the hash of
 * message.contact, so a newer message in the same conversation replaces the earlier notification.
 */
package app.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import app.click.RouteConfig
import app.contact.ContactManager
import app.storage.DatabaseHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bravarex.chat.biz.R
import com.bravarex.chat.core.data.bean.Contact
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.contact
import com.bravarex.chat.core.data.model.getContent
import com.bravarex.chat.core.data.po.RecentSession
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.dp
import com.seltavex.architecture.ext.notificationManager
import com.seltavex.architecture.util.other.BadgeUtil
import java.util.Locale
import router.RouteServiceFactory
import jalvatra.biz.Biz

object NotificationHelper {

    /**
     * Context and ContactManager are resolved from rootScope on first use; NONE mode means that
     * first access is not synchronized.
     */
    private val context by rootScope.inject<Context>(mode = LazyThreadSafetyMode.NONE)
    private val chatService by rootScope.inject<ContactManager>(mode = LazyThreadSafetyMode.NONE)
    private val _ServerRouter = RouteServiceFactory.lazyService<com.bravarex.chat.router.main.MainService>("/main/service")

    /**
     * The text is an optional unread prefix, then the contact's name and a colon for channelType 1
     * messages that are not notifications, then the message content. For example, a group message
     * with unread 3 gives the formatted unread string, then "<name>:", then the text; an unread
     * count of 0 or 1 adds no prefix.
     */
    private fun buildContent(
        session: RecentSession?, message: ChatMessage, contact: Contact
    ): String {
        return (if (session != null && session.unread > 1) {
            context.getString(R.string.core_notification_unread_number, session.unread)
        } else {
            ""
        }) +
                (if (message.channelType == 1 && message.msgType != Biz.MsgType.Notification_VALUE) "${contact.displayName}:" else "") + message.getContent(context)
    }

    /**
     * A Glide target of the given pixel size that completes the shared builder and posts it;
     * intValue is the unread count used as the badge number.
     */
    private class NotificationTarget(
        private val builder: NotificationCompat.Builder,
        private val sender: Contact,
        private val session: RecentSession?,
        private val message: ChatMessage,
        private val contact: Contact,
        private val intValue: Int,
        width: Int,
        height: Int,
    ) : CustomTarget<Bitmap>(width, height) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            try {
                val createWithAdaptiveBitmap: IconCompat =
                    IconCompat.createWithAdaptiveBitmap(resource)
                builder.setContentTitle(sender.displayName)
                builder.setContentText(buildContent(session, message, contact))
                builder.setLargeIcon(resource)

                // On devices whose manufacturer string contains xiaomi, the built notification and
                // its id go to BadgeUtil.setBadgeOfMIUI; on all others the badge is set and the
                // notification is posted directly.
                if (Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("xiaomi")) {
                    BadgeUtil.setBadgeOfMIUI(
                        context,
                        intValue,
                        message.contact.hashCode(),
                        builder.build()
                    )
                } else {
                    BadgeUtil.setBadgeCount(context, intValue)
                    // Using the conversation hash as the id means a new message replaces the
                    // previous notification for that conversation instead of stacking.
                    context.notificationManager?.notify(
                        message.contact.hashCode(),
                        builder.build()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * When the avatar fails to load, the notification is still built and posted the same way,
         * only without a large icon.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            try {
                val createWithResource: IconCompat = if (message.channelType == 0) IconCompat.createWithResource(context,
                    R.mipmap.default_avatar_round)
                else IconCompat.createWithResource(context,
                    R.mipmap.default_avatar_room)
                builder.setContentTitle(sender.displayName)
                builder.setContentText(buildContent(session, message, contact))

                if (Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("xiaomi")) {
                    BadgeUtil.setBadgeOfMIUI(
                        context,
                        intValue,
                        message.contact.hashCode(),
                        builder.build()
                    )
                } else {
                    BadgeUtil.setBadgeCount(context, intValue)
                    context.notificationManager?.notify(
                        message.contact.hashCode(),
                        builder.build()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Nothing is done when Glide clears the target, since the bitmap was only passed to the
         * builder.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}

    }

    /**
     * This returns once the avatar load has started; the notification is posted later from the
     * Glide callback.
     */
    suspend fun showNotification(message: ChatMessage) {
        // Notification channels exist only from API 26. Creating the same channel id on every call
        // keeps an existing channel's user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.notificationManager?.createNotificationChannel(NotificationChannel("chatMessage", "chatMessage", NotificationManager.IMPORTANCE_HIGH))
        }
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "chatMessage")
        builder.setSmallIcon(R.drawable.ic_notification)
        var sender: Contact
        var contact: Contact
        // For one-to-one messages (channelType 0), sender and contact are both the author.
        // Otherwise sender is the group and contact is the author's member info, so the title
        // shows the group name and the content prefix shows the member.
        if (message.channelType == 0) {
            sender = chatService.getUserInfo(message.from)
            contact = chatService.getUserInfo(message.from)
        } else {
            val contact2 = chatService.getGroupInfo(message.target)
            val group = chatService.getGroupUserInfo(message.target, message.from)
            contact = group
            sender = contact2
        }
        builder.setAutoCancel(true)
        // The request code is the conversation hash and FLAG_UPDATE_CURRENT replaces the extras,
        // so each conversation keeps one pending intent carrying the latest route. FLAG_IMMUTABLE
        // is required when targeting API 31 and later.
        builder.setContentIntent(PendingIntent.getActivity(
            context,
            message.contact.hashCode(),
            Intent().apply {
                component = ComponentName(context.packageName, "com.bravarex.chat.app.MainActivity")
                //设置启动模式
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The route Uri carries the conversation address and a channelType taken from
                // sender.type, falling back to 0.
                putExtra("route",
                    Uri.parse("${RouteConfig.routeUrl}?type=chatNotification&address=${message.contact}&channelType=${sender?.type ?: 0}"))
            },
            //设置PendingIntent的启动模式，
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ))
        builder.setCategory(Notification.CATEGORY_MESSAGE)
        builder.setShowWhen(true)

        // The session may be null, in which case buildContent adds no unread prefix.
        val session: RecentSession? = DatabaseHolder.database.sessionDao().getSession(message.contact, message.channelType)
        // This count is passed unchanged to the badge helpers as the app badge number.
        val intValue: Int = DatabaseHolder.database.sessionDao().getUnreadCount()

        // The avatar is requested as a 65dp square bitmap; either callback of the target finishes
        // the notification.
        Glide.with(context)
            .asBitmap()
            .load(sender.displayImage)
            .into(NotificationTarget(
                builder,
                sender,
                session,
                message,
                contact,
                intValue,
                65.dp,
                65.dp))
    }
}
