/*
 * Publishes the request result unchanged on the view model's inviteResult.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

internal class SetLiveValue(private val model: GroupViewModel) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        this.model.inviteResult.value = it
    }
}
