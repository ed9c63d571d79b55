/*
 * Wraps a LoginController as a no-argument Boolean function that reports whether the current login
 * is active.
 */
package com.bravarex.chat.core.di

import chat.session.LoginController
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActiveAccountCheck(
    private val delegate: LoginController
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        // No current login, or a null isActive, yields false rather than null.
        return delegate.current.value?.isActive ?: false
    }
}
