/*
 * Implements Lockable with lock and unlock calls that do nothing, as a single shared object.
 */
package app.concurrent

object NoOpLock : Lockable {
    override fun lock() {
    }

    override fun unlock() {
    }
}
