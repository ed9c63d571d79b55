/*
 * Writes each received value into the view model's quitResult holder.
 */
package com.bravarex.chat.group

class PostGroupValueAction(
    private val model: GroupViewModel
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        model.quitResult.value = it
    }
}
