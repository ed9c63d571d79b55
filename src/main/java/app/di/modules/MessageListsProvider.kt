package app.di.modules

import app.chat.processor.ProtocolProcessor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object MessageListsProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        return listOf(
            ProtocolProcessor(
                scope.get<List<MessageInjector?>>(named("BizMessage")),
                scope.get<List<MessageInjector?>>(named("Signaling"))
            )
        )
    }
}
