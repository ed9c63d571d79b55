/*
 * Declares a lock and unlock pair, with a companion constant UNLOCKED equal to zero.
 */
package app.concurrent

interface Lockable {
    fun lock()
    fun unlock()

    companion object {
        const val UNLOCKED = 0
    }
}
