/*
 * Tests bit 0x04 of the input: 4 gives true, 3 gives false.
 */
package com.bravarex.chat.biz.base

import androidx.arch.core.util.Function

class FunctionModulesSpecialMap3<I, O> : Function<Int, Boolean> {
    override fun apply(input: Int): Boolean {
        return input and 0x04 != 0
    }
}
