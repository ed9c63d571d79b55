/*
 * Tests bit 0x10 of the input: 16 gives true, 15 gives false.
 */
package com.bravarex.chat.biz.base

import androidx.arch.core.util.Function

class FunctionModulesSpecialMap5<I, O> : Function<Int, Boolean> {
    override fun apply(input: Int): Boolean {
        return input and 0x10 != 0
    }
}
