/*
 * Creates a RecordApi proxy from the unqualified Retrofit instance and wraps it in a
 * ChatRepository, which GroupRepositoryDefinition resolves as its second constructor argument.
 */
package com.bravarex.chat.core.di

import app.api.RecordApi
import app.contract2.ChatRepository
import retrofit2.Retrofit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatServiceDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val api = scope.get<Retrofit>().create(RecordApi::class.java)
        return ChatRepository(api)
    }
}
