package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Scope for work that lives as long as the logged-in session; logout cancels its context.
 * The job is made anew once cancelled, so a later login can launch again.
 */
object AppScope : CoroutineScope {
    private var job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = synchronized(this) {
            if (job.isCancelled) job = SupervisorJob()
            job + Dispatchers.IO
        }
}
