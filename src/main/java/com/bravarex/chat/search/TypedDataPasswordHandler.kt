/*
 * Acts as the password callback for a typed-data signing request, and runs typedDataSigner on IO
 * in the activity's lifecycle scope.
 */
package com.bravarex.chat.search

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TypedDataPasswordHandler (private val activity: DappActivity, private val jsonData: String, private val id: String) :
    Function1<String, Unit> {
        override fun invoke(password: String) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.typedDataSigner(password, jsonData, id)
            }
        }
    }
