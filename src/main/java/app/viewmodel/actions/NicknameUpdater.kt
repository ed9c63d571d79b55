/*
 * Sets the stored nickname on whatever UserInfo it is given.
 */
package app.viewmodel.actions

import chat.session.UserInfo

internal class NicknameUpdater(private val nickname: String) : (UserInfo) -> Unit {
    override fun invoke(info: UserInfo) {
        info.nickname = nickname
    }
}
