/*
 * Returns a mutable MessageListener list holding only MessageSubscription. That value is
 * referenced without a constructor call, so every list built here holds the same entry.
 */
package app.di.modules

import app.chat.logic.MessageSubscription
import app.chat.listener.MessageListener
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DefaultPluginListProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        val list = ArrayList<MessageListener>()
        list.add(MessageSubscription)
        return list
    }
}
