/*
 * Supplies Koin definition parameters for the contact-card picker, reading the fragment's current
 * channelFilter at each call.
 */
package app.ui.callbacks

import com.bravarex.chat.ui.ContactCardSelectFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class ContactCardSelectParams(private val fragment: ContactCardSelectFragment) : () -> DefinitionParameters {

    override fun invoke(): DefinitionParameters {
        return parametersOf(fragment.channelFilter)
    }
}
