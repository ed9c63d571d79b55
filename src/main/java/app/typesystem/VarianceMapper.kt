/*
 * Maps each VarianceKind to its Variance; the exhaustive when stops compiling if a new kind is
 * added.
 */
@file:JvmName("VarianceMapper")

package app.typesystem

import types.VarianceKind

fun toVariance(variance: VarianceKind): Variance {
    return when (variance) {
        VarianceKind.INVARIANT -> Variance.INV
        VarianceKind.IN_VARIANCE -> Variance.IN
        VarianceKind.OUT_VARIANCE -> Variance.OUT
    }
}
