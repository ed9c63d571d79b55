/*
 * Abstracts a source of integers. The shared Default instance forwards nextInt to a random source
 * obtained from randomFactory. Serialization routes through a private marker object, so
 * deserializing always returns Default rather than a new copy.
 */
package app.random

import app.factory.randomFactory
import java.io.Serializable

abstract class RandomSource {
    abstract fun nextInt(): Int

    class DefaultRandomSource : RandomSource(), Serializable {
        /**
         * Replaces this instance with the marker object when it is serialized, so no state is
         * written.
         */
        private fun writeReplace(): Any = SerializedDefaultRandom

        override fun nextInt(): Int = defaultRandom.nextInt()

        private object SerializedDefaultRandom : Serializable {
            // When the marker is deserialized, it resolves back to the existing Default singleton.
            private fun readResolve(): Any = Default

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        val Default: DefaultRandomSource = DefaultRandomSource()
        private val defaultRandom: RandomSource = randomFactory.createDefaultRandom()
    }
}
