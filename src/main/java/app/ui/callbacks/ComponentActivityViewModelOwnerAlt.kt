/*
 * Yields a ViewModelOwner on each call, built with the activity as both arguments of
 * ViewModelOwner.from.
 */
package app.ui.callbacks

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ComponentActivityViewModelOwnerAlt(private val activity: ComponentActivity) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
