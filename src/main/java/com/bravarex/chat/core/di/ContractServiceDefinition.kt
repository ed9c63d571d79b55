/*
 * Creates a ContractApi proxy from the Retrofit instance qualified by CoreInjector.contract and
 * wraps it in a ContractRemote.
 */
package com.bravarex.chat.core.di

import app.api.ContractApi
import app.backup.net.ContractRemote
import retrofit2.Retrofit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContractServiceDefinition : Lambda<Any>(2),
    Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        // Without the qualifier, this would resolve the unqualified Retrofit instance, which the
        // backup, record, group and call definitions use.
        val api =
            scope.get<Retrofit>(qualifier = CoreInjector.contract).create(ContractApi::class.java)
        return ContractRemote(api)
    }
}
