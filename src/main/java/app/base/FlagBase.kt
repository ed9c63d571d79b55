/*
 * Abstract base that adds a mutable enabled flag, true by default, to BaseHolder.
 */
package app.base

abstract class FlagBase : BaseHolder() {

    var enabled = true

}
