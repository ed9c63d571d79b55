package coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A list node with integer reference counting.
 */
internal abstract class RefCountedNode<S : RefCountedNode<S>>(
    @JvmField val id: Long,
    prev: S?,
    pointers: Int
) : ListNode<S>(prev) {

    /**
     * Packs two counts into one int: the pointer count sits at bit 16 and above, the cleaned-slot
     * count below. With slotCount 4 and one pointer, the value is 65536 plus the cleaned slots. It
     * equals slotCount only when no pointers remain and every slot is cleaned.
     */
    @Volatile
    private var cleanedAndPointers: Int = pointers shl POINTERS_SHIFT

    /**
     * When [cleanedAndPointers] marks [slotCount] slots & is not in tail we can free this node.
     */
    override val isRemoved: Boolean get() = cleanedAndPointers == slotCount && !isTail

    /**
     * The number of slots in this segment
     */
    abstract val slotCount: Int

    /**
     * Returns `true` if this segment is removed
     */
    fun releasePointer() =
        cleanedAndPointersUpdater.addAndGet(this, -1 shl POINTERS_SHIFT) == slotCount && !isTail

    /**
     * Returns false and leaves the count unchanged once the node is removed, so a removed node is
     * never revived by a new pointer.
     */
    fun tryAcquirePointer(): Boolean {
        // Adds a pointer unless the segment is already removed.
        var header: Int
        do {
            header = cleanedAndPointers
            // Re-checked on every retry because another thread may release the last pointer
            // between the read and the CAS.
            if (header == slotCount && !isTail) return false
        } while (!cleanedAndPointersUpdater.compareAndSet(this, header, header + (1 shl POINTERS_SHIFT)))

        return true
    }

    companion object {
        /**
         * The cleaned-slot count must stay below 65536 or it would carry into the pointer bits.
         */
        private const val POINTERS_SHIFT = 16

        @JvmField
        val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<RefCountedNode<*>> =
            AtomicIntegerFieldUpdater.newUpdater(RefCountedNode::class.java, "cleanedAndPointers")
    }
}
