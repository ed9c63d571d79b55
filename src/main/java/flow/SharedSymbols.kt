/*
 * Marker symbols. NONE is the state of a freshly allocated shared-flow slot.
 */
package flow

import coroutines.Symbol

@JvmField
val NONE = Symbol("NONE")
@JvmField
val PENDING = Symbol("PENDING")
