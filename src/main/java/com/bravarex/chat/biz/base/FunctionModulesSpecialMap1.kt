/*
 * Tests bit 0x01 of the input: 5 gives true, 4 gives false.
 */
package com.bravarex.chat.biz.base

import androidx.arch.core.util.Function

class FunctionModulesSpecialMap1<I, O> : Function<Int, Boolean> {
    override fun apply(input: Int): Boolean {
        return input and 0x01 != 0
    }
}
