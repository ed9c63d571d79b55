/*
 * Stores a newly bound account on the user info, with type 1 setting the phone and any other type
 * setting the email.
 */
package app.viewmodel.actions

import chat.session.UserInfo

class UpdateInfoRequestDsl(private val bindType: Int, private val account: String) :
        (UserInfo) -> Unit {
    override fun invoke(info: UserInfo) {
        if (bindType == 1) {
            info.updatePhone(account)
        } else {
            info.updateEmail(account)
        }
    }

}
