/*
 * Builds a LoginDelegateImpl from the UserRepository that AuthRepositoryDefinition creates and the
 * LoginRepository from LoginRepositoryDefinition, so resolving it pulls in both of those chains.
 */
package com.bravarex.chat.core.di

import app.session.data.UserRepository
import com.bravarex.chat.core.session.LoginDelegateImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import login.LoginRepository

object LoginDelegateDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val repository = scope.get<UserRepository>()
        val login = scope.get<LoginRepository>()
        return LoginDelegateImpl(
            repository,
            login,
        )
    }
}
