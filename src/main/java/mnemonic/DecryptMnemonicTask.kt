package mnemonic

import com.bravarex.chat.login.DecryptMnemonicFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * "Forgot the password" on the decrypt dialog: checks in the fragment's scope whether the account
 * can be recovered, and offers a rebind or a mnemonic import when it cannot.
 */
class DecryptMnemonicTask(
    private val fragment: DecryptMnemonicFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DecryptMnemonicFragment.verifyPasswordAndImport(fragment)
    }
}
