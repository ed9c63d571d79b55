/*
 * A single equality check on two simple type markers, which TypeSystemContext extends.
 */
package app.typesystem

interface TypeEqualityChecker {
    fun equalTypes(a: SimpleTypeMarker, b:SimpleTypeMarker):Boolean
}
