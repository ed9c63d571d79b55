/*
 * Registers three named base URLs from ChatConstants on the shared RetrofitUrlManager instance,
 * then returns that same instance.
 */
package app.di.modules

import app.storage.ChatConstants
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RetrofitUrlManagerFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        // getInstance returns a shared object, so these domain names apply to every client that
        // uses the manager, not only this binding's consumers.
        return RetrofitUrlManager.getInstance().apply {
            putDomain("CENTRALIZED", ChatConstants.centralizedUrl)
            putDomain("WALLET", ChatConstants.walletUrl)
            putDomain("PHP", ChatConstants.phpUrl)
        }
    }
}
