/*
 * When invoked with the entered password, it launches doMessageCoroutine on the IO dispatcher
 * within the activity's lifecycle scope, so the work is cancelled if the activity is destroyed.
 */
package com.bravarex.chat.search

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PasswordCallback(
    private val activity: DappActivity,
    private val callbackId: Int,
    private val data: String
) :
    Function1<String, Unit> {
    override fun invoke(password: String) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            doMessageCoroutine(password, activity, callbackId, data)
        }
    }

}
