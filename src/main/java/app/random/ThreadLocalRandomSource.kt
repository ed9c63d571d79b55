/*
 * Supplies its Random by casting the value held in storage. A non-Random value makes the cast
 * throw.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : AbstractRandomSource() {
    private val storage = ThreadLocalStorage()

    override fun getRandom() = storage.get() as Random
}
