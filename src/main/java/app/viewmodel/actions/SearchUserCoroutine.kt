/*
 * Searches for a friend user by keyword and stores the result's data in resultLiveData.
 */
package app.viewmodel.actions

import androidx.core.util.PatternsCompat
import androidx.lifecycle.MutableLiveData
import com.bravarex.chat.core.data.bean.BackupMnemonic
import com.bravarex.chat.vm.SearchUserViewModel
import com.seltavex.architecture.data.Result
import kotlinx.coroutines.CoroutineScope

class SearchUserCoroutine(
    private val keywords: String,
    private val model: SearchUserViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A phone here is 1 followed by ten digits, e.g. 13800000000, and phones or emails are
        // first resolved to an address through the backup source.
        val isPhone = "^1\\d{10}$".toRegex().matches(keywords)
        val isEmail = PatternsCompat.EMAIL_ADDRESS.toRegex().matches(keywords)
        val response = if (isPhone || isEmail){
            val address = model.backupRepository.source.getAddress(keywords)
            if(!address.isSucceed()) {
                Result.Error(address.error())
            } else {
                // A successful lookup with null data searches with an empty string.
                model.searchRepository.getFriendUser(address.data()?.address ?: "")
            }
        } else {
            model.searchRepository.getFriendUser(keywords)
        }
        model.resultLiveData.value = response.dataOrNull()
    }
}
