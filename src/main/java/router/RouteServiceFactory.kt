package router

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazy lookups of ARouter targets by path: a provider (IProvider service) or a fragment (a new
 * instance with [Bundle] arguments). Each lookup runs on first use of the Lazy's value and gives
 * null when the path has no route, the router is not initialized, or the target is not a [T].
 * The members are one lookup under the names the app uses.
 */
object RouteServiceFactory {

    /**
     * Looks [path] up now (with [bundle] as the fragment's arguments); null as described above.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, bundle: Bundle? = null): Any? = try {
        val postcard = ARouter.getInstance().build(path)
        if (bundle != null) postcard.with(bundle)
        postcard.navigation()
    } catch (e: Exception) {
        null
    }

    inline fun <reified T> find(path: String, bundle: Bundle? = null): T? = navigate(path, bundle) as? T

    inline fun <reified T> lazyService(path: String): Lazy<T?> = lazy { find<T>(path) }

    inline fun <reified T> createService(path: String): Lazy<T?> = lazy { find<T>(path) }

    inline fun <reified T> createLazy(path: String): Lazy<T?> = lazy { find<T>(path) }

    inline fun <reified T> routeService(path: String): Lazy<T?> = lazy { find<T>(path) }

    inline fun <reified T> create(path: String): Lazy<T?> = lazy { find<T>(path) }

    inline fun <reified T> route(path: String, bundle: Bundle? = null): Lazy<T?> = lazy { find<T>(path, bundle) }

    inline fun <reified T> lazyRoute(path: String, bundle: Bundle? = null): Lazy<T?> = lazy { find<T>(path, bundle) }

    inline fun <reified T> lazyFragment(path: String, bundle: Bundle? = null): Lazy<T?> = lazy { find<T>(path, bundle) }

    inline fun <reified T> fragmentLazy(path: String, bundle: Bundle? = null): Lazy<T?> = lazy { find<T>(path, bundle) }
}

/** [RouteServiceFactory.route] as a top-level function. */
inline fun <reified T> route(path: String, bundle: Bundle? = null): Lazy<T?> = RouteServiceFactory.route(path, bundle)

/** [RouteServiceFactory.lazyRoute] as a top-level function. */
inline fun <reified T> lazyRoute(path: String, bundle: Bundle? = null): Lazy<T?> = RouteServiceFactory.lazyRoute(path, bundle)

/** The provider at [path], lazily: `val s by service<OssService>("/oss/fzm_oss")`. */
@JvmName("serviceAt")
inline fun <reified T> service(path: String): Lazy<T?> = RouteServiceFactory.lazyService(path)

/** The provider at this path, lazily: `val s by "/main/service".service<MainService>()`. */
inline fun <reified T> String.service(): Lazy<T?> = RouteServiceFactory.lazyService(this)

/**
 * A delegate to the provider at [path], looked up on first read (null when the path gives
 * nothing).
 */
class RouteService<T>(private val path: String, private val bundle: Bundle? = null) : ReadOnlyProperty<Any?, T> {

    private var resolved = false
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!resolved) {
            value = RouteServiceFactory.navigate(path, bundle)
            resolved = true
        }
        return value as T
    }
}
