package app.viewmodel.actions

import com.bravarex.chat.vm.EncryptPasswordViewModel

/**
 * Delegates to checkOld and adds no loading state or error handling.
 */
class CheckOldPasswordCoroutine(private val model: EncryptPasswordViewModel, private val password: String) {
    suspend operator fun invoke() {
        model.checkOld(password)
    }
}
