/*
 * Keeps the chat connection's client side supplied with credentials and a running MessageService.
 * getDeviceId signs a timestamp-and-nonce string with the local account's private key and caches
 * the token for ten seconds. getKey serialises a device description for the auth handshake.
 * parseAuthReply forwards replies from other installations to the main service. reset starts
 * MessageService unless it already runs; it does nothing until init(context) has stored a context,
 * and construction posts one reset to the main looper.
 */
package com.bravarex.chat.core.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64

import preference.AppPreference

import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.router.core.CoreService
import com.bravarex.chat.router.main.MainService
import com.seltavex.architecture.di.rootScope
import com.seltavex.architecture.ext.hex2Bytes
import com.seltavex.architecture.ext.sha256Bytes
import com.seltavex.architecture.util.ActivityUtils
import com.seltavex.architecture.util.logV

import jalvatra.biz.Biz

import chat.session.LoginController

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import router.lazyRoute

import walletapi.Walletapi

import java.nio.charset.StandardCharsets
import java.util.Random

@Route(path = "/core/service")
class CoreServiceImpl: CoreService {
    /**
     * These two fields form the ten-second cache; getDeviceId fills both, while the token setter
     * replaces only the string.
     */
    private var cachedSignature: String = ""
    private var lastSignatureTime: Long = 0

    /** The cached signed token; emptied when the session ends, so the next one is signed anew. */
    var token: String
        get() = cachedSignature
        set(value) {
            cachedSignature = value
        }

    private var context: Context? = null
    /**
     * NONE mode adds no locking; the LoginController is fetched from rootScope on first use.
     */
    private val authDelegateLazy: Lazy<LoginController> = lazy(LazyThreadSafetyMode.NONE) {
        rootScope.get()
    }
    private val authDelegate get() = authDelegateLazy.value

    /**
     * Builds the signed token "signature#timestamp*nonce#publicKey", reused for up to 10 seconds.
     */
    override fun getDeviceId(): String {
        // Without a local account the cache is skipped and an empty string is returned.
        if (!authDelegate.hasLocalAccount()) return ""
        // Example: signed at 1000 ms, a call at 9999 ms reuses the token and one at 11000 ms
        // re-signs; an empty cache always forces a new signature.
        if ((System.currentTimeMillis() - lastSignatureTime) < 10000 && cachedSignature.isNotEmpty()) {
            return cachedSignature
        }
        // Content is "<millis>*<nonce>", e.g. "1234*aB3xK9qZ".
        val sb = StringBuilder()
        sb.append(System.currentTimeMillis())
        sb.append('*')
        val tmp = Random()
        var nonce = ""
        for (i in 0 until 8) {
            // nextInt(62) yields 0..61, one index per character of the 62-character alphabet.
            nonce += "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[tmp.nextInt(62)]
        }
        sb.append(nonce)
        val content = sb.toString()

        var sig = if (authDelegate.hasLocalAccount()) {
            var ret = byteArrayOf()
            // The SHA-256 digest of the content, not the content itself, is signed.
            var hashed = content.toByteArray().sha256Bytes()
            val priHex = authDelegate.getServerInfo().privateKey
            // Only a 64-hex-digit (32-byte) key is used; otherwise, or if signing throws, ret
            // stays empty and the token begins with an empty signature.
            if (priHex.length == 64) {
                try {
                    ret = Walletapi.chatSign(
                        hashed,
                        priHex.hex2Bytes()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ret
        } else {
            byteArrayOf()
        }

        // NO_WRAP keeps the base64 on one line inside the '#'-separated token.
        val sigStr = String(Base64.encode(sig, android.util.Base64.NO_WRAP), StandardCharsets.US_ASCII)
        cachedSignature = "$sigStr#$content#${authDelegate.getServerInfo().publicKey}"
        lastSignatureTime = System.currentTimeMillis()
        return cachedSignature
    }

    init {
        // Running after construction on the main thread, this reset returns early if init(context)
        // has not been called yet.
        Handler(Looper.getMainLooper()).post {
            reset()
        }
    }

    override fun init(context: Context) {
        this.context = context
    }

    override fun parseAuthReply(payload: ByteArray) {
        if (payload.isEmpty()) {
            return
        }
        GlobalScope.launch {
            // An unparsable payload ends the coroutine after printing the stack trace.
            val ret = try {
                Biz.AuthReply.parseFrom(payload)
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            // Replies carrying this installation's own uuid are ignored; if the main service route
            // resolves to null nothing happens.
            if (ret.uuid != AppPreference.uuid) {
                mainService?.fetchRecord(ret.deviceName, ret.datetime, ret.deviceValue)
            }
        }
    }

    override fun getKey(reset: Boolean): ByteArray {
        // The nickname falls back to the address when empty; a null user or device token throws
        // through !!.
        val userinfo = authDelegate.current.value
        return Biz.AuthExt.newBuilder().apply {
            device = Biz.Platform.Android
            nickname = userinfo?.nickname?.ifEmpty { userinfo.address }!!
            deviceToken = AppPreference.deviceToken!!
            // Connect is chosen only when reset is true and no one is logged in; every other case
            // is Reconnect.
            connType = if (authDelegate.isLoggedIn() || !reset) {
                Biz.AuthExt.ConnType.Reconnect
            } else {
                Biz.AuthExt.ConnType.Connect
            }
            deviceName = Build.MANUFACTURER + " " + Build.MODEL
            uuid = AppPreference.uuid
        }.build().toByteArray()
    }

    override fun reset() {
        val context = context ?: return
        // Running means a MessageService entry in a process named with this package's prefix; any
        // exception counts as not running.
        val isServiceRunning = try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val services = am?.getRunningServices(Integer.MAX_VALUE)
            services?.any { it.service.className == "com.bravarex.chat.core.service.MessageService" && it.process.startsWith(
                context.packageName ?: ""
            ) } == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (isServiceRunning) return
        try {
            // In the background the service is started, as a foreground service flagged by the
            // extra, only on API 26 and above.
            if (ActivityUtils.isBackground()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(context, MessageService::class.java)
                    intent.putExtra("startForeground", true)
                    context.startForegroundService(intent)
                    logV("MessageService", "startForegroundService")
                }
            } else {
                context.startService(Intent(context, MessageService::class.java))
                logV("MessageService", "startService")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolved by router path on first access and may be null.
     */
    private val mainServiceLazy: Lazy<MainService?> = lazyRoute("/main/service")
    private val mainService: MainService? get() = mainServiceLazy.value
}
