package com.seltavex.architecture.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal arithmetic on doubles without binary rounding errors (0.1 + 0.2 gives 0.3).
 */
object ArithUtils {

    /** Default scale of [div]. */
    private const val DEF_DIV_SCALE = 10

    @JvmStatic
    fun add(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).add(BigDecimal(v2.toString())).toDouble()

    @JvmStatic
    fun sub(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).subtract(BigDecimal(v2.toString())).toDouble()

    @JvmStatic
    fun mul(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()

    /**
     * v1 / v2 rounded half-up to [scale] decimals (10 by default): div(1.0, 3) gives
     * 0.3333333333. Dividing by 0 throws ArithmeticException.
     */
    @JvmStatic
    @JvmOverloads
    fun div(v1: Double, v2: Double, scale: Int = DEF_DIV_SCALE): Double {
        require(scale >= 0) { "The scale must be a positive integer or zero" }
        return BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), scale, RoundingMode.HALF_UP).toDouble()
    }

    @JvmStatic
    fun div(v1: Double, v2: Int): Double = div(v1, v2.toDouble())

    /**
     * [v] rounded half-up to [scale] decimals: round(2.345, 2) gives 2.35.
     */
    @JvmStatic
    fun round(v: Double, scale: Int): Double {
        require(scale >= 0) { "The scale must be a positive integer or zero" }
        return BigDecimal(v.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()
    }
}
