package com.bravarex.chat.core.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import app.net.connection.ConfirmCallbackHub
import app.storage.ChatConstants
import chat.session.LoginController
import chat.session.UserInfo
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.util.logV
import proto.ApiProtoHandler

/**
 * Keeps the chat socket: while a user is logged in it holds one connection to each of the user's
 * chat servers (the default chat server when the user has none), through the connection manager
 * whose frames the ApiProtoHandler reads. Started by CoreServiceImpl.reset; with the extra
 * "startForeground" it runs as a foreground service.
 */
class MessageService : Service() {

    private val loginController: LoginController by lazy { rootScope.get() }
    private val connectionManager: ConfirmCallbackHub by lazy { rootScope.get() }

    private val userObserver = Observer<UserInfo> { onUserInfoChanged(this, it) }

    override fun onCreate() {
        super.onCreate()
        // The handler registers itself with the connection manager when it is made.
        rootScope.get<ApiProtoHandler>()
        loginController.current.observeForever(userObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.getBooleanExtra("startForeground", false) == true) {
            startForeground(NOTIFICATION_ID, notification())
        }
        loginController.current.value?.let { onUserInfoChanged(this, it) }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        loginController.current.removeObserver(userObserver)
        super.onDestroy()
    }

    private fun notification(): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "chat", NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "message_service"
        private const val NOTIFICATION_ID = 1001

        /**
         * A logged-in user gets a connection to each chat server; nobody logged in closes them.
         */
        @JvmStatic
        fun onUserInfoChanged(service: MessageService, userInfo: UserInfo?) {
            val manager = service.connectionManager
            if (userInfo == null || !userInfo.isLogin) {
                manager.closeAll()
                return
            }
            val urls = userInfo.servers.map { it.address }.filter { it.isNotEmpty() }
                .ifEmpty { listOf(ChatConstants.defaultChatUrl) }
            for (url in urls) {
                logV("MessageService", "connect $url")
                manager.connect(ChatConstants.socketUrl(url))
            }
        }
    }
}
