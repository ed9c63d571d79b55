/*
 * Ignores the request result and publishes the uploaded local path as the group's avatarUrl.
 */
package app.group.action

import com.bravarex.chat.group.GroupViewModel

internal class PathValueSetter(
    private val model: GroupViewModel,
    private val path: String
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        this.model.avatarUrl.value = this.path
    }
}
