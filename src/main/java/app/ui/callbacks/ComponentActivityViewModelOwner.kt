/*
 * Gives Koin a ViewModelOwner built from the activity, which is passed as both arguments to
 * ViewModelOwner.from.
 */
package app.ui.callbacks

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ComponentActivityViewModelOwner(private val activity: ComponentActivity) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
