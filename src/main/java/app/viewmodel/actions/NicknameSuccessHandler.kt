/*
 * On success, updates the user info with the new nickname first and then publishes the string
 * reply through liveData.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.EditInfoViewModel

internal class NicknameSuccessHandler(
    private val model: EditInfoViewModel,
    private val nickname: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        model.updateInfo(NicknameUpdater(nickname))
        model.liveData.value = it
    }
}
