package router

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The router as the tests need it: it is set up once per JVM, and its login check runs on its own threads. */
object RouterTestSupport {

    /** Points the router's context and main handler at this test's application and looper. */
    fun pointAt(app: Application) {
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
    }

    /**
     * Drops the router's instance of the provider [type], made in an earlier test of this JVM against that test's Koin:
     * the next lookup makes it anew (the app makes it once, its Koin lives as long as it does).
     */
    fun renewProvider(type: Class<*>) {
        val providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers")
        (providers.apply { isAccessible = true }.get(null) as MutableMap<*, *>).remove(type)
    }

    /** The next activity started, waiting (at most about 12 s) for the router's threads to post it. */
    fun awaitStarted(app: Application): Intent? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Runs the main looper until [condition] holds, failing after [millis] ms. */
    fun waitFor(what: String, millis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
