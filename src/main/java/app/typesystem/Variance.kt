/*
 * Three variance kinds whose toString gives the keyword, empty for invariant.
 */
package app.typesystem

enum class Variance constructor(private val presentation:String) {
    IN("in"),
    OUT("out"),
    INV("");

    override fun toString(): String {
        return presentation
    }
}
