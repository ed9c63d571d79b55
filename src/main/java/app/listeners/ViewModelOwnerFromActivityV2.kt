/*
 * Identical to ViewModelOwnerFromActivity: each invoke builds a fresh ViewModelOwner from the
 * activity.
 */
package app.listeners

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerFromActivityV2(val activity: ComponentActivity):() -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
