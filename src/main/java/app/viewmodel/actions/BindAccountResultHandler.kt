/*
 * On success, writes the account into the model's info as the phone when bindType is 1, otherwise
 * as the email, then posts it to stateLiveData.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel

class BindAccountResultHandler(
    private val model: BackupViewModel,
    private val account: String,
    private val bindType: Int
): (Any) -> Unit {
    override fun invoke(it: Any) {
        model.updateInfo {
            if (bindType == 1) {
                it.phone = account
            } else {
                it.email = account
            }
        }
        model.stateLiveData.value = account
    }
}
