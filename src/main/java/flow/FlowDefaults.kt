/*
 * Reads the default flow concurrency from a system property, passing 16 as the default and
 * 1..Int.MAX_VALUE as the range.
 */
package flow

import util.RuntimeUtils

object FlowDefaults {
    @JvmField
    val DEFAULT_CONCURRENCY: Int

    init {
        DEFAULT_CONCURRENCY = RuntimeUtils.readIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
    }
}
