/*
 * Nullable accessors for the clipboard and notification services, each a safe cast of
 * getSystemService so a missing service gives null, plus LayoutInflater accessors through
 * LayoutInflater.from.
 */
package com.seltavex.architecture.ext

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater

/**
 * The clipboard service, or null when the context has none.
 */
val Context.clipboardManager: ClipboardManager?
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

/** Function forms of [clipboardManager]. */
@JvmName("clipboardManagerOf")
fun Context.getClipboardManager(): ClipboardManager? = clipboardManager

/**
 * Both functions compile to a static method taking one Context, so each needs its own JvmName to
 * avoid clashing.
 */
@JvmName("clipboardManagerOfContext")
fun getClipboardManager(context: Context): ClipboardManager? = context.clipboardManager

/**
 * Null when the context has no notification service.
 */
val Context.notificationManager: NotificationManager?
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

/**
 * The context's LayoutInflater.
 */
val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/** Function forms of [layoutInflater]. */
@JvmName("layoutInflaterOf")
fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * Its own JvmName, as with the clipboard pair.
 */
@JvmName("layoutInflaterOfContext")
fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)
