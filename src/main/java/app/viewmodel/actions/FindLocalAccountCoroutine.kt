/*
 * Looks up a locally stored account by account string and type and emits its address into the
 * LiveData scope, or null when no account is found.
 */
package app.viewmodel.actions

import androidx.lifecycle.LiveDataScope
import com.bravarex.chat.vm.EncryptPasswordViewModel

class FindLocalAccountCoroutine(
    private val model: EncryptPasswordViewModel,
    private val account: String,
    private val accountType: Int
) : suspend (LiveDataScope<String?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<String?>) {
        val localAccount = model.manager.findLocalAccount(account, accountType)
        scope.emit(localAccount?.address)
    }

}
