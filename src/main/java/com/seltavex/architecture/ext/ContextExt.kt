/*
 * Reads the app's own version code and name from PackageManager, giving 0 or an empty string when
 * the lookup throws. Function forms with JvmName let Java callers use the same values.
 */
package com.seltavex.architecture.ext

import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

/**
 * Usable only on API 28 and above, where PackageInfo.longVersionCode exists.
 */
@get:RequiresApi(Build.VERSION_CODES.P)
inline val Context.longVersionCode: Long
    get() = try {
        val pi = packageManager.getPackageInfo(packageName, 0)
        pi.longVersionCode
    } catch (e: Exception) {
        0L
    }

/**
 * api28 废弃
 */
inline val Context.versionCode: Int
    get() = try {
        val pi = packageManager.getPackageInfo(packageName, 0)
        pi.versionCode
    } catch (e: Exception) {
        0
    }


/**
 * Picks the long code on API 28 and above and widens the int code below it, so it can be called on
 * any API level.
 */
inline val Context.versionCodeCompat: Long
    get() = try {
        val pi = packageManager.getPackageInfo(packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pi.longVersionCode
        } else {
            pi.versionCode.toLong()
        }
    } catch (e: Exception) {
        0L
    }


/**
 * Any exception from the package lookup yields an empty string, not a crash.
 */
inline val Context.versionName: String
    get() = try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: Exception) {
        ""
    }

/** Function forms of [versionName], as an extension and with the context as argument. */
@JvmName("versionNameOf")
fun Context.getVersionName(): String = versionName

/**
 * Without distinct JvmNames, both getVersionName forms would compile to the same static Java
 * signature and clash.
 */
@JvmName("versionNameOfContext")
fun getVersionName(context: Context): String = context.versionName

/** Function forms of [versionCodeCompat]. */
@JvmName("versionCodeCompatOf")
fun getVersionCodeCompat(context: Context): Long = context.versionCodeCompat

/** Function form of [versionCode] (the int code, deprecated since API 28). */
@JvmName("versionCodeOf")
fun getVersionCode(context: Context): Int = context.versionCode
