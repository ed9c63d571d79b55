/*
 * Writes the bound account into a UserInfo: bind type 1 sets the phone, and any other value sets
 * the email.
 */
package app.viewmodel.actions

import chat.session.UserInfo

internal class BindAccountUpdater(
    private val bindType: Int,
    private val account: String
) : (UserInfo) -> Unit {
    override fun invoke(info: UserInfo) {
        if (bindType == 1) info.phone = account else info.email = account
    }
}
