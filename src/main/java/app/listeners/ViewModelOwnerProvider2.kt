/*
 * Supplies a Koin ViewModelOwner on demand, created from one activity that fills both arguments of
 * ViewModelOwner.from.
 */
package app.listeners

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider2(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
