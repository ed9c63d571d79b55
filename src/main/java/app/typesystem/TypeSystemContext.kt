/*
 * Declares the operations a type checker needs on type markers, on top of the inherited
 * equalTypes. These cover nullability queries and changes, classification tests, and access to
 * constructors, parameters, arguments, bounds and supertypes. They also cover conversions between
 * simple, flexible, captured and variant forms.
 */
package app.typesystem

import types.KotlinTypeBuilder

interface TypeSystemContext:TypeEqualityChecker {
    fun isDenotable(type: SimpleTypeMarker): Boolean
    fun isMarkedNullable(type: KotlinTypeMarker): Boolean
    /**
     * setMarkedNullable stays within simple markers, while withNullability accepts and returns any
     * KotlinTypeMarker.
     */
    fun setMarkedNullable(type: SimpleTypeMarker, nullable: Boolean): SimpleTypeMarker
    fun getStarProjectionType(type: TypeConstructorWithParameters): TypeParameterMarker
    fun withNullability(type: KotlinTypeMarker, nullable: Boolean):KotlinTypeMarker
    fun areEqualConstructors(a: TypeConstructor, b: TypeConstructor): Boolean
    fun isAnyType(type: KotlinTypeMarker): Boolean
    /**
     * Arguments are reached in two steps: getTypeArguments yields a TypeProjectionList, and
     * getArgumentsCount and getTypeArgumentAt index into it; getArgument indexes a type directly.
     */
    fun getArgumentsCount(typeProjectionList: TypeProjectionList): Int
    fun getTypeArgument(typeProjectionMarker: TypeProjectionMarker): TypeProjection
    fun getTypeOfArgument(typeProjection: TypeProjection): KotlinTypeMarker
    fun getVarianceOf(typeProjection: TypeProjection): Variance
    fun getArgumentOfSupertype(type: SimpleTypeMarker, index:Int):TypeProjection
    fun getTypeArguments(type: SimpleTypeMarker): TypeProjectionList
    fun getTypeArgumentAt(typeProjectionList: TypeProjectionList, index: Int):TypeProjection
    /**
     * All the as-conversions except asTypeArgument return nullable results, so a caller must check
     * for null before using the converted marker.
     */
    fun asSimpleType(type: KotlinTypeMarker): SimpleTypeMarker?
    fun getTypeSource(type: SimpleTypeMarker):KotlinTypeBuilder.TypeSource
    /**
     * A flexible type is read through its two bounds, and both bounds are simple markers.
     */
    fun lowerBoundIfFlexible(type: FlexibleTypeMarker): SimpleTypeMarker
    fun upperBound(type: FlexibleTypeMarker): SimpleTypeMarker
    fun getTypeConstructor(type: KotlinTypeMarker): TypeConstructor
    fun isInnerClass(typeConstructor: TypeConstructor): Boolean
    fun isSingleClassifierType(type: SimpleTypeMarker): Boolean
    fun isNothingConstructor(typeConstructor: TypeConstructor): Boolean
    fun getConstructor(type: SimpleTypeMarker):TypeConstructor
    fun isIntegerLiteral(type: KotlinTypeMarker): Boolean
    fun isCapturedType(type: SimpleTypeMarker): Boolean
    fun asCapturedType(type: SimpleTypeMarker):CapturedTypeMarker?
    fun getCapturedTypeConstructor(capturedType: CapturedTypeMarker): CapturedTypeConstructorMarker?
    fun isCapturedTypeConstructor(typeConstructor: TypeConstructor): Boolean
    fun asFlexibleType(type: KotlinTypeMarker): FlexibleTypeMarker?
    fun isStubType(type: SimpleTypeMarker): Boolean
    /**
     * getUpperBounds starts from a simple type, while getSupertypes starts from a constructor;
     * both return collections of markers.
     */
    fun getUpperBounds(type: SimpleTypeMarker): Collection<KotlinTypeMarker>
    fun getSupertypes(typeConstructor: TypeConstructor): Collection<KotlinTypeMarker>
    fun combineTypes(types: List<KotlinTypeMarker>): KotlinTypeMarker
    fun lowerSimpleTypeOf(type: KotlinTypeMarker): SimpleTypeMarker
    fun upperSimpleTypeOf(type: KotlinTypeMarker): SimpleTypeMarker
    fun getParametersCount(typeConstructor: TypeConstructor): Int
    fun getTypeArgumentsCount(type: KotlinTypeMarker): Int
    /**
     * Takes a CapturedTypeMarker, which asCapturedType supplies once its null result is excluded.
     */
    fun getLowerType(capturedType: CapturedTypeMarker): KotlinTypeMarker
    fun isClassType(type: SimpleTypeMarker): Boolean
    fun isErrorType(type: SimpleTypeMarker): Boolean
    fun isFinalClass(typeConstructor: TypeConstructor): Boolean
    fun isAnyConstructor(typeConstructor: TypeConstructor): Boolean
    fun isClassifierDenotable(typeConstructor: TypeConstructor): Boolean
    fun isIntersectionConstructor(typeConstructor: TypeConstructor): Boolean
    fun isFlexibleType(type: KotlinTypeMarker): Boolean
    fun isNothingType(type: KotlinTypeMarker): Boolean
    fun isDynamicType(type: KotlinTypeMarker): Boolean
    fun isNullableType(type: KotlinTypeMarker): Boolean
    fun isUnitType(type: KotlinTypeMarker): Boolean
    fun hasLowerType(capturedType: CapturedTypeMarker): Boolean
    fun isProjectionType(capturedType: CapturedTypeMarker): Boolean
    fun isStarProjection(typeProjection: TypeProjection): Boolean
    fun isParameterOf(parameter: TypeParameterMarker, typeConstructor: TypeConstructor): Boolean
    fun asFlexibleTypeVariant(type: FlexibleTypeMarker): FlexibleTypeVariant?
    fun getTypeParameter(typeConstructor: TypeConstructor): TypeParameterMarker
    fun getTypeProjection(capturedType: CapturedTypeMarker): TypeProjectionMarker
    /**
     * Unlike getSupertypes, returns a List of simple markers filtered by the given constructor.
     */
    fun getSupertypesWithConstructor(type: SimpleTypeMarker, typeConstructor: TypeConstructor): List<SimpleTypeMarker>
    fun unwrapType(type: KotlinTypeMarker): KotlinTypeMarker
    fun getParameterVariance(parameter: TypeParameterMarker): Variance
    /**
     * The constructor argument can come from getCapturedTypeConstructor, after its nullable result
     * has been checked.
     */
    fun captureType(type: SimpleTypeMarker, capturedTypeConstructor: CapturedTypeConstructorMarker): SimpleTypeMarker
    fun getParameter(typeConstructor: TypeConstructor, index: Int): TypeParameterMarker
    fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjection
    fun asSimpleTypeVariant(type: SimpleTypeMarker): SimpleTypeVariant?
    fun getOriginalType(type: SimpleTypeVariant): SimpleTypeMarker
    fun asTypeArgument(type: KotlinTypeMarker): TypeProjection
}
