/*
 * The slot's _state field marks it free when null and taken when set. allocate claims a free slot
 * by storing NONE, and free resets the field to null without resuming any continuation.
 */
package flow

import flowimpl.AbstractSharedFlowSlot
import flowimpl.EMPTY_RESUMES
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

class SharedFlowSlot : AbstractSharedFlowSlot<Any>() {
    @Volatile
    @JvmField
    var _state: Any? = null

    override fun allocate(owner: Any): Boolean {
        if (_state != null) return false // not free
        _state = NONE // allocated
        return true
    }

    override fun free(owner: Any): Array<Continuation<Unit>?> {
        _state = null // free now
        return EMPTY_RESUMES // nothing more to do
    }

    companion object {
        // Field updater bound to _state by name
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<SharedFlowSlot, Any> =
            AtomicReferenceFieldUpdater.newUpdater(SharedFlowSlot::class.java, Any::class.java, "_state")
    }
}
