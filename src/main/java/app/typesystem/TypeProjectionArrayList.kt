/*
 * An ArrayList of TypeProjection presized by initialCapacity that also serves as a
 * TypeProjectionList.
 */
package app.typesystem

import java.util.ArrayList

class TypeProjectionArrayList (initialCapacity: Int):ArrayList<TypeProjection>(initialCapacity),TypeProjectionList
