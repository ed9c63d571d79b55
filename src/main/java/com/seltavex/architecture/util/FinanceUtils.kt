package com.seltavex.architecture.util

import java.math.BigDecimal
import java.math.RoundingMode

object FinanceUtils {

    /**
     * The number in plain notation (never scientific), cut down (not rounded) to at most
     * [scale] decimals with trailing zeros removed: getPlainNum(1.0E-5, 8) gives "0.00001",
     * getPlainNum(12.3456789, 4) gives "12.3456", getPlainNum(100.0, 2) gives "100".
     */
    @JvmStatic
    fun getPlainNum(num: Double, scale: Int): String {
        if (num.isNaN() || num.isInfinite()) return "0"
        return getPlainNum(BigDecimal(num.toString()), scale)
    }

    @JvmStatic
    fun getPlainNum(num: String?, scale: Int): String {
        val value = num?.trim()?.toBigDecimalOrNull() ?: return "0"
        return getPlainNum(value, scale)
    }

    @JvmStatic
    fun getPlainNum(num: BigDecimal, scale: Int): String {
        val cut = num.setScale(scale.coerceAtLeast(0), RoundingMode.DOWN).stripTrailingZeros()
        return if (cut.signum() == 0) "0" else cut.toPlainString()
    }
}
