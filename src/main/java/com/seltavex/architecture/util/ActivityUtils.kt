package com.seltavex.architecture.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the app's activity stack (oldest first) and its foreground state, from the
 * Application's activity callbacks (registered by [init], which Arch.init and BaseActivity call).
 */
object ActivityUtils {

    /**
     * Told when the app comes to the foreground (first activity started) and goes to the
     * background (last started activity stopped).
     */
    interface OnAppStateChangedListener {
        fun onForeground(activity: Activity?)
        fun onBackground(activity: Activity?)
    }

    private val activities = CopyOnWriteArrayList<Activity>()
    private val listeners = CopyOnWriteArrayList<OnAppStateChangedListener>()
    private var startedCount = 0
    @Volatile
    private var registeredOn: Application? = null

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (!activities.contains(activity)) activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            if (!activities.contains(activity)) activities.add(activity)
            startedCount++
            if (startedCount == 1) listeners.forEach { it.onForeground(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            // The resumed activity is the top one.
            if (activities.lastOrNull() !== activity) {
                activities.remove(activity)
                activities.add(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            if (startedCount > 0) startedCount--
            if (startedCount == 0) listeners.forEach { it.onBackground(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }
    }

    /**
     * Registers the activity callbacks once per Application. [current], the activity calling from
     * its onCreate, joins the stack at once.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun init(application: Application, current: Activity? = null) {
        if (registeredOn !== application) {
            registeredOn?.unregisterActivityLifecycleCallbacks(callbacks)
            application.registerActivityLifecycleCallbacks(callbacks)
            registeredOn = application
        }
        if (current != null && !activities.contains(current)) activities.add(current)
    }

    /** The activities alive, oldest first. */
    @JvmStatic
    fun getActivityList(): List<Activity> = activities.toList()

    /** The top (most recently resumed or created) activity not finishing, or null. */
    @JvmStatic
    fun getTopActivity(): Activity? = activities.lastOrNull { !it.isFinishing }

    @JvmStatic
    fun addOnAppStateChangedListener(listener: OnAppStateChangedListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun removeOnAppStateChangedListener(listener: OnAppStateChangedListener) {
        listeners.remove(listener)
    }

    /** True when no activity of the app is started (visible). */
    @JvmStatic
    fun isBackground(): Boolean = startedCount <= 0

    /** True when an activity of class [className] (full name) is alive and not finishing. */
    @JvmStatic
    fun isActivityExist(className: String): Boolean =
        activities.any { it.javaClass.name == className && !it.isFinishing }

    /** True when the top activity is of class [className] (full name). */
    @JvmStatic
    fun isActivityTop(context: Context?, className: String): Boolean =
        getTopActivity()?.javaClass?.name == className

    /** Finishes every alive activity of class [className] (full name). */
    @JvmStatic
    fun finish(className: String) {
        activities.filter { it.javaClass.name == className }.forEach { it.finish() }
    }

    @JvmStatic
    fun finish(clazz: Class<out Activity>) = finish(clazz.name)

    /**
     * Finishes the activities above the newest one of class [className], and that one too when
     * [inclusive]. When no such activity is alive, every activity is finished (so
     * popUpTo("", true) clears the stack).
     */
    @JvmStatic
    fun popUpTo(className: String, inclusive: Boolean) {
        val list = activities.toList()
        val index = list.indexOfLast { it.javaClass.name == className }
        val from = if (index < 0) 0 else if (inclusive) index else index + 1
        for (i in list.size - 1 downTo from) list[i].finish()
    }

    /** Finishes every activity. */
    @JvmStatic
    fun finishAll() {
        activities.toList().asReversed().forEach { it.finish() }
    }

    /**
     * Finishes every activity; with [killProcess], also kills the app's process (on a device; a
     * JVM host such as Robolectric keeps running).
     */
    @JvmStatic
    fun exitApp(killProcess: Boolean) {
        finishAll()
        if (killProcess) Process.killProcess(Process.myPid())
    }
}
