/*
 * Copies any success value, null included, into the view model's quitResult.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

class ForwardValueHandler(
    private val viewModel: GroupViewModel
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        viewModel.quitResult.value = value
    }
}
