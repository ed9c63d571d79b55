/*
 * Supplies a Koin ViewModelOwner built from the activity, which serves as both the store owner and
 * the saved-state registry owner.
 */
package app.chat.listener

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }

}
