/*
 * formatDuration reads seconds: 3725 is 1 h 2 min 5 s, and hours show only when nonzero or forced
 * by true; checkString cuts extra decimals without rounding ("3.9" to 0 places is "3") and pads
 * with zeros.
 */
package com.seltavex.architecture

import com.seltavex.architecture.ext.checkString
import com.seltavex.architecture.ext.formatDuration
import org.junit.Assert.assertEquals
import org.junit.Test

class FormatHelpersTest {

    @Test
    fun durationsAndDecimalStrings() {
        assertEquals("01:02:05", 3725L.formatDuration())
        assertEquals("01:05", 65.formatDuration())
        assertEquals("00:01:05", 65.formatDuration(true))
        assertEquals("3.14", "3.14159".checkString(2))
        assertEquals("5.00", "5".checkString(2))
        assertEquals("3", "3.9".checkString(0))
    }
}
