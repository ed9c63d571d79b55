/*
 * Looks up whether an account is bound, using the phone query when the bind type is 1 and the
 * email query for any other value.
 */
package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class BackupCheckBindCoroutine(
    private val bindType: Int,
    private val model: BackupViewModel,
    private val account: String
) : suspend (CoroutineScope) -> Result<Map<*, *>> {

    /**
     * The scope argument is ignored, and the untyped result of the no-argument invoke is cast to a
     * Result of a map without a runtime check of its type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Map<*, *>> = invoke() as Result<Map<*, *>>

    suspend operator fun invoke(): Result<*> {
        // bindType 1 queries the phone binding, and any other value the email binding.
        return if (bindType == 1) {
            model.repository.phoneQuery(account)
        } else model.repository.emailQuery(account)
    }
}
