/*
 * Supplies a Koin ViewModelOwner from one activity, which serves as both the store owner and the
 * saved-state owner.
 */
package app.listeners

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerFromActivity(val activity: ComponentActivity):() -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
