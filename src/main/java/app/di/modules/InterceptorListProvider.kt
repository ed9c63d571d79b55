/*
 * Returns a read-only two-item list. First comes a GroupSignalProcessor wired to the scope's
 * LoginController, GroupRepository and ContactManager. Second comes an RtcSignalProcessor built
 * with no dependencies.
 */
package app.di.modules

import app.chat.processor.GroupSignalProcessor
import app.chat.processor.RtcSignalProcessor
import app.contact.ContactManager
import app.contract2.GroupRepository
import chat.session.LoginController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InterceptorListProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        return listOf(
            GroupSignalProcessor(
                scope.get<LoginController>(),
                scope.get<GroupRepository>(),
                scope.get<ContactManager>()
            ), RtcSignalProcessor()
        )
    }
}
