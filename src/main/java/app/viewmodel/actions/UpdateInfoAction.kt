/*
 * Sets UserInfo.avatar from the shared URL holder, read when invoked.
 */
package app.viewmodel.actions

import chat.session.UserInfo
import kotlin.jvm.internal.Ref

class UpdateInfoAction(private val avatarUrl: Ref.ObjectRef<String>) :
    ((UserInfo) -> Unit) {
    override fun invoke(it: UserInfo) {
        it.avatar = avatarUrl.element
    }
}
