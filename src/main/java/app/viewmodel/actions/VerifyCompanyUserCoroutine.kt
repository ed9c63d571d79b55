/*
 * Checks whether an account exists, then routes the user. A flow queries by phone or email and
 * maps the result to its exists flag. Any error goes to errorMessage. The collector then makes the
 * login request, shows a message for type 2, or launches MnemonicCreateTask.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.mvvm.request
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

suspend fun BackupViewModel.verifyCompanyUser(
    loginType: Int,
    account: String,
    code: String,
) {
    flow {
        loading(true)
        // Type 1 is a phone number; any other type is an email address.
        val result = if (loginType != 1) {
            repository.emailQuery(account)
        } else {
            repository.phoneQuery(account)
        }
        emit(result)
    }.map { if (it.isSucceed()) (it.data() as Map<*, *>)["exists"] as Boolean else throw it.error() }.catch {
        dismiss()
        errorMessage.value = it.message
    }.collect { exists ->
        if (exists) {
            request(LoginRequestDsl(loginType, this@verifyCompanyUser, account, code))
        } else {
            if (loginType == 2) {
                errorMessage.value = "请用手机号注册，并绑定邮箱后尝试登录"
            } else {
                launch(block = MnemonicCreateTask(this@verifyCompanyUser, account, code, loginType))
            }
        }
        // Loading is dismissed after every branch. On error, catch dismisses it instead.
        dismiss()
    }
}
