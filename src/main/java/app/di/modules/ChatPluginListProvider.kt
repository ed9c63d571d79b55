/*
 * Builds the ordered list of Biz.Message parsers. FilterProcessor always comes first and
 * DatabaseProcessor always comes last. ContactSessionProcessor sits between them only when
 * ChatConstants.contactSessionEnabled is set. Each processor receives the ContactManager resolved
 * from the scope.
 */
package app.di.modules

import android.content.Context
import app.chat.processor.ContactSessionProcessor
import app.chat.processor.DatabaseProcessor
import app.chat.processor.FilterProcessor
import app.contact.ContactManager
import app.storage.ChatConstants
import chat.session.LoginController
import jalvatra.biz.Biz
import net.renvatec.MessageParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatPluginListProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        val list = ArrayList<MessageParser<Biz.Message>>()
        list.add(FilterProcessor(scope.get<ContactManager>()))
        // The flag is read when this function runs, so changing it later does not alter a list
        // already built.
        if (ChatConstants.contactSessionEnabled) {
            list.add(ContactSessionProcessor(scope.get<ContactManager>(), scope.get<LoginController>()))
        }
        list.add(DatabaseProcessor(scope.get<Context>(), scope.get<ContactManager>()))
        return list
    }
}
