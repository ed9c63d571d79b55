/*
 * Like the copy variant, each call wraps the same activity as both arguments of
 * ViewModelOwner.from.
 */
package chat.listeners

import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwnerLambda(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
