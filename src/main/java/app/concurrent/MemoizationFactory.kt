/*
 * Declares a factory for memoized and weakly memoized functions, maps, caches, computed values and
 * lazy values. Each lazy value is built from a compute function. Variants add a default value, or
 * onGet and onMiss callbacks. The behaviour of each product is left to the implementation.
 */
package app.concurrent

interface MemoizationFactory {
    fun <K : Any, V : Any> memoizeFunction(func: (K) -> V): MemoizedFunction<K, V>
    fun <K : Any, V : Any> memoizeWeakFunction(func: (K) -> V): WeakMemoizedFunction<K, V>
    fun <K : Any, V : Any> createMap(): MemoizedMap<K, V>

    fun <K : Any, V : Any> createCache(): Cache<K, V>

    fun <T : Any> createComputedValue(compute: () -> T): ComputedValue<T>

    fun <T : Any> createLazyValue(compute: () -> T): LazyValue<T>
    fun <T : Any> createLazyValueWithDefault(compute: () -> T, default: T): LazyValue<T>

    fun <T : Any> lazyValueWith(
        compute: () -> T,
        onGet: (begin: Boolean) -> T,
        onMiss: (computed: T) -> Unit
    ): LazyValue<T>
}
