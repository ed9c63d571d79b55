/*
 * Returns a one-item list holding a ProtocolProcessor. It is fed two parser lists looked up by
 * qualifier name: Biz.Message parsers under "BizMessage" and Signaling.Msg parsers under
 * "Signaling".
 */
package app.di.modules

import app.chat.processor.ProtocolProcessor
import jalvatra.biz.Biz
import jalvatra.biz.signal.Signaling
import net.renvatec.MessageParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object MessageListsProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        // Both named list bindings must exist when this runs, otherwise Koin fails the resolution.
        return listOf(
            ProtocolProcessor(
                scope.get<List<MessageParser<Biz.Message>>>(named("BizMessage")),
                scope.get<List<MessageParser<Signaling.Msg>>>(named("Signaling"))
            )
        )
    }
}
