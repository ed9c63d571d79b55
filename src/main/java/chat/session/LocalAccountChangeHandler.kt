package chat.session

import com.bravarex.chat.core.session.LoginDelegateImpl

class LocalAccountChangeHandler(
    private val manager: LoginDelegateImpl,
    private val newLocalAccount: UserInfo
) {
    /**
     * The operator lets callers run handler(), which passes the new account to accountRepository.
     */
    suspend operator fun invoke() {
        manager.accountRepository.onLocalAccountChanged(newLocalAccount)
    }
}
