/*
 * Builds dynamic proxies for channel interfaces and caches one per interface. of, get and getEvent
 * all go through apis and call createApi only on first use, and every proxy sends its calls to a
 * BusInvocationHandler made for that interface. The lazy singleton carries a concurrent map of
 * channels keyed by string.
 */
package bus

import com.bravarex.chat.biz.bus.ChatEventData
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

class LiveDataBus {
    /**
     * Concurrent, so channels can be looked up and added from several threads.
     */
    internal val channelMap by lazy { ConcurrentHashMap<String, ChatEventData<*>>() }

    companion object {
        val instance by lazy { LiveDataBus() }

        /**
         * Shared by all callers; getOrPut can run createApi twice under a race, but the map keeps
         * one value.
         */
        private val apis = ConcurrentHashMap<Class<*>, Any>()

        fun <E> createApi(clazz: Class<E>): E {
            // Proxy.newProxyInstance works only with interfaces, so a class is rejected here with
            // a clear message.
            require(clazz.isInterface) { "API declarations must be interfaces." }
            val interfaces = clazz.interfaces
            require(interfaces.isEmpty()) { "API interfaces must not extend other interfaces." }
            // The unchecked cast holds because the proxy implements exactly clazz.
            return Proxy.newProxyInstance(
                clazz.classLoader,
                arrayOf<Class<*>>(clazz),
                BusInvocationHandler(clazz)
            )
                    as E
        }

        /**
         * The channels of [clazz], one proxy per interface (made by [createApi] on first use).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <E> of(clazz: Class<E>): E = apis.getOrPut(clazz) { createApi(clazz) as Any } as E

        /** Same as [of]. */
        @JvmStatic
        fun <E> get(clazz: Class<E>): E = of(clazz)

        /** Same as [of]. */
        @JvmStatic
        fun <E> getEvent(clazz: Class<E>): E = of(clazz)
    }
}
