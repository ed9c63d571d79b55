/*
 * Tests bit 0x08 of the input: 12 gives true, 7 gives false.
 */
package com.bravarex.chat.biz.base

import androidx.arch.core.util.Function

class FunctionModulesSpecialMap4<I, O> : Function<Int, Boolean> {
    override fun apply(input: Int): Boolean {
        return input and 0x08 != 0
    }
}
