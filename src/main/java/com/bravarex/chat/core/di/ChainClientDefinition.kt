/*
 * Koin definition that creates a chain client from a default Config.
 */
package com.bravarex.chat.core.di

import org.koin.core.definition.Definition

import walletapi.Config
import walletapi.Walletapi

val ChainClientDefinition: Definition<Any> = {
    Walletapi.newChainClient(Config())
}
