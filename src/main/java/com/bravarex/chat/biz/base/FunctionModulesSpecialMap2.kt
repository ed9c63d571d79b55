/*
 * Tests bit 0x02 of the input: 6 gives true, 5 gives false.
 */
package com.bravarex.chat.biz.base

import androidx.arch.core.util.Function

class FunctionModulesSpecialMap2<I, O> : Function<Int, Boolean> {
    override fun apply(input: Int): Boolean {
        return input and 0x02 != 0
    }
}
