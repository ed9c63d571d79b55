/*
 * Supplies a Koin ViewModelOwner that uses the activity for both arguments of ViewModelOwner.from.
 * The getter builds a new owner object on every access.
 */
package com.bravarex.chat.conversation

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return active
    }

    private val active get() = ViewModelOwner.from(activity, activity)
}
