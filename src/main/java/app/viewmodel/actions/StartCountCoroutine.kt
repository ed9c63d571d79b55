package app.viewmodel.actions

import com.bravarex.chat.vm.BackupViewModel
import kotlinx.coroutines.delay

// Counts down from 59 to 0, one step per second.
internal suspend fun BackupViewModel.startCount() {
    repeat(60) {
        // The value is set before the delay, so 59 shows at once and 0 shows for the final second.
        intLiveData.value = 60 - (it + 1)
        delay(1000)
    }
}
