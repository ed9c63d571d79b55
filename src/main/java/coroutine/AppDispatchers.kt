package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Scope for work that lives as long as the app (not cancelled at logout); one failing job does
 * not cancel the others.
 */
object AppDispatchers : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    val appScope: CoroutineScope get() = this
}
