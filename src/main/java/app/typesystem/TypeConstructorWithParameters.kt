/*
 * A TypeConstructor subtype; getStarProjectionType in TypeSystemContext accepts it.
 */
package app.typesystem

interface TypeConstructorWithParameters:TypeConstructor
