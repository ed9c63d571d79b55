/*
 * Checkbox whose clicks never change its checked state, so only code that sets the state changes
 * what it shows.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class SelectBox : AppCompatCheckBox {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A click calls toggle, so leaving this override empty stops the user from flipping the box.
     */
    override fun toggle() {
        //屏蔽掉父类的 toggle 方法
    }
}
