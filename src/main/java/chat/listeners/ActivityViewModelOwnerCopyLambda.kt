/*
 * Gives Koin a ViewModelOwner that uses the activity as both arguments of ViewModelOwner.from on
 * each call.
 */
package chat.listeners

import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwnerCopyLambda(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
