/*
 * Publishes the disband outcome, which may be null, to the model's removeResult.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

class DisbandGroupSuccess(private val model: GroupViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        model.removeResult.value = value
    }
}
