/*
 * Wraps a Koin getViewModel lookup for ChatViewModel in a no-argument function object, so the
 * lookup against the stored activity runs only when the object is invoked. The qualifier,
 * saved-state supplier, owner supplier and parameters given to the constructor are passed through
 * unchanged on every call.
 */
package com.bravarex.chat.conversation

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatViewModelProvider(
    private val activity: ComponentActivity,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    parameters: ParametersDefinition?
) : () -> ChatViewModel {
    private val qualifier: Qualifier? = qualifier
    private val state: (() -> Bundle)? = state
    private val owner: () -> ViewModelOwner = owner
    private val parameters: ParametersDefinition? = parameters

    /**
     * Each invocation repeats the lookup rather than caching a result in this object.
     */
    override fun invoke(): ChatViewModel {
        return activity.getViewModel(qualifier, state, owner, ChatViewModel::class, parameters)
    }

}
