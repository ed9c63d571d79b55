/*
 * Downloads an update package on one worker thread and posts its progress to the bound listener
 * and the notification. onStartCommand puts the service in the foreground and either starts a
 * download or keeps the intent in pending while running is true. download runs fetch on the
 * executor, then posts finish and onSuccess or onFailure on the main thread. running, pending and
 * listener are read and written on the main thread. fetch only calls back through main.post.
 */
package com.bravarex.update.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.tasks.TaskRunnable
import checker.UpdateChecker
import okhttp3.OkHttpClient
import okhttp3.Request
import update.DownloadListener
import update.UpdateInfo2
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Downloads the package of an update in the foreground (with a progress notification) and tells
 * the bound dialog how far it got. One download runs at a time; a start while one runs is kept
 * and run when it ends.
 */
class DownloadService : Service() {

    inner class DownloadBinder : Binder() {
        fun setListener(listener: DownloadListener?) {
            this@DownloadService.listener = listener
        }
    }

    private val binder = DownloadBinder()
    private val main = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor()
    private val client = OkHttpClient()

    var listener: DownloadListener? = null
    private var running = false
    private var pending: Intent? = null

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs before the intent is checked, so every start, even one with a null intent, puts the
        // service in the foreground; a missing title gives an empty one.
        startForeground(NOTIFICATION_ID, notification(intent?.getStringExtra("title") ?: "", 0))
        if (intent != null) {
            // A start during a download replaces any start kept before, so only the latest one
            // waits.
            if (running) pending = intent else download(intent)
        }
        return START_NOT_STICKY
    }

    private fun download(intent: Intent) {
        // Without an UpdateInfo2 extra the service stops at once, and running stays false.
        @Suppress("DEPRECATION")
        val info = intent.getSerializableExtra("updateInfo") as? UpdateInfo2 ?: return stopSelf()
        val title = intent.getStringExtra("title") ?: ""
        // Set on the main thread before the work is queued, so a start that comes in at once is
        // kept in pending.
        running = true
        main.post { listener?.onStart() }
        executor.execute {
            val file = UpdateChecker.apkFile(this, info)
            try {
                fetch(info.downloadUrl, file, title)
                // finish runs before the listener is told, so running is already false when
                // onSuccess or onFailure runs.
                main.post { finish(); listener?.onSuccess(true, file) }
            } catch (e: Exception) {
                file.delete()
                main.post { finish(); listener?.onFailure(true, e) }
            }
        }
    }

    private fun fetch(url: String, file: File, title: String) {
        file.parentFile?.mkdirs()
        // The body is written to a ".part" file beside the target and renamed at the end, so the
        // target name is given to a file only once all of its bytes have been read.
        val part = File(file.path + ".part")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body ?: throw IOException("empty body")
            // contentLength is -1 when the server sends no length, and then no progress is
            // reported at all.
            val total = body.contentLength()
            var done = 0L
            var lastPercent = -1
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0) {
                            // Posts only when the whole percent changes. For example, with total
                            // 2,000,000 bytes, done 30,000 gives 1, so there are at most about 101
                            // posts however small the reads are.
                            val percent = (done * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                main.post {
                                    listener?.onProgress(done.toFloat() / total)
                                    // The same id replaces the foreground notification instead of
                                    // adding a new one.
                                    manager().notify(NOTIFICATION_ID, notification(title, percent))
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!part.renameTo(file)) throw IOException("cannot save ${file.name}")
    }

    private fun finish() {
        // Cleared first, so a start that arrives after this point downloads at once instead of
        // waiting in pending.
        running = false
        main.post(TaskRunnable(this))
    }

    private fun manager() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    /**
     * setOnlyAlertOnce keeps the frequent progress updates from alerting again.
     */
    private fun notification(title: String, percent: Int) =
        NotificationCompat.Builder(this, channel())
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setProgress(100, percent, false)
            .setOnlyAlertOnce(true)
            .build()

    private fun channel(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up this is called for every notification; creating a channel that
            // already exists does not add a second one.
            manager().createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW)
            )
        }
        return CHANNEL_ID
    }

    override fun onDestroy() {
        // shutdownNow drops queued tasks and interrupts the worker thread.
        executor.shutdownNow()
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 0x5550
        private const val CHANNEL_ID = "update"

        /** After a download ends: the start kept meanwhile runs now, or the service stops. */
        @JvmStatic
        fun runPendingTask(service: DownloadService) {
            val next = service.pending
            // Cleared before download runs, so the same intent is never started twice.
            service.pending = null
            if (next != null) {
                service.download(next)
            } else if (!service.running) {
                @Suppress("DEPRECATION")
                service.stopForeground(true)
                service.stopSelf()
            }
        }
    }
}
