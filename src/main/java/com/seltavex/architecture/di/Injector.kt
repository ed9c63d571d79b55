/*
 * Contract for objects that supply a Koin module through inject().
 */
package com.seltavex.architecture.di

import org.koin.core.module.Module

interface Injector {
    fun inject(): Module
}
