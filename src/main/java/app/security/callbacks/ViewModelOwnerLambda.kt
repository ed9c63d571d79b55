/*
 * Builds a Koin ViewModelOwner from the given activity, used for both arguments of from; the body
 * matches ViewModelOwnerFactoryLambda.
 */
package app.security.callbacks

import androidx.activity.ComponentActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerLambda(private val activity: ComponentActivity) : Lambda<ViewModelOwner>(0), Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        val owner: ViewModelOwner.Companion = ViewModelOwner.Companion
        return owner.from(activity, activity)
    }
}
